/*
 * Holds one channel record as plain data, with a no-argument constructor and a getter and setter
 * per field, so a stored database child whose keys match these property names can be read back as
 * a Channel.
 */
package com.ellelin.embratoria.model;

/**
 * A channel as the database stores it under channelsList.
 */

public class Channel {

    /**
     * In the tests this holds either a full stream URL or a bare video id, and which one it is
     * decides the player that a tap opens.
     */
    private String channelLink;
    private String channelLogo;
    private String newChannel;
    /**
     * These are the display names; the tests expect the Arabic one under the ar locale and the
     * French one otherwise.
     */
    private String channelNameAr;
    private String channelNameFr;

    public Channel() {
    }

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public String getNewChannel() {
        return newChannel;
    }

    public void setNewChannel(String newChannel) {
        this.newChannel = newChannel;
    }

    public String getChannelNameAr() {
        return channelNameAr;
    }

    public void setChannelNameAr(String channelNameAr) {
        this.channelNameAr = channelNameAr;
    }

    public String getChannelNameFr() {
        return channelNameFr;
    }

    public void setChannelNameFr(String channelNameFr) {
        this.channelNameFr = channelNameFr;
    }
}
