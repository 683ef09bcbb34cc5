// Stand-in for FirebaseUI's FirebaseRecyclerOptions: the database path and the model class
// that FirebaseRecyclerAdapter reads.
package com.firebase.ui.database;

import com.google.firebase.database.DatabaseReference;

/**
 * Holds the reference and model class as given, unlike FirebaseUI, which holds a snapshot array.
 */
public class FirebaseRecyclerOptions<T> {

    final DatabaseReference query;
    final Class<T> modelClass;

    private FirebaseRecyclerOptions(DatabaseReference query, Class<T> modelClass) {
        this.query = query;
        this.modelClass = modelClass;
    }

    public static class Builder<T> {

        private DatabaseReference query;
        private Class<T> modelClass;

        public Builder<T> setQuery(DatabaseReference query, Class<T> modelClass) {
            this.query = query;
            this.modelClass = modelClass;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            return new FirebaseRecyclerOptions<>(query, modelClass);
        }
    }
}
