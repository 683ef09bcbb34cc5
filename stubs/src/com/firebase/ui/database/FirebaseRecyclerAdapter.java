// Stand-in for FirebaseUI's FirebaseRecyclerAdapter: once listening, its items are the children
// of the options' path in key order, each made into the model through the model's setters, and
// it reloads them and notifies its RecyclerView after each write to the database until it stops listening.
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirebaseRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private final Runnable listener = this::load;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        options.query.addListener(listener);
        load();
    }

    public void stopListening() {
        options.query.removeListener(listener);
    }

    private void load() {
        items.clear();
        Object children = options.query.getValue();
        if (children instanceof Map) {
            for (Object child : ((Map<?, ?>) children).values()) items.add(toModel(child));
        }
        notifyDataSetChanged();
    }

    private T toModel(Object child) {
        try {
            T model = options.modelClass.getConstructor().newInstance();
            if (!(child instanceof Map)) return model;
            for (Map.Entry<?, ?> field : ((Map<?, ?>) child).entrySet()) {
                String key = (String) field.getKey();
                // Only matching setters are called, with values as stored; Firebase's own mapping
                // also fills public fields.
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : options.modelClass.getMethods()) {
                    if (method.getName().equals(setter)) method.invoke(model, field.getValue());
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make a " + options.modelClass.getName(), e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, items.get(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
