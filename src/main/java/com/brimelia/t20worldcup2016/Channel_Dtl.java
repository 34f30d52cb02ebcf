package com.brimelia.t20worldcup2016;

/**
 * One entry of the channel list: its name and the stream URL.
 */
public class Channel_Dtl {
    public String Name;
    public String URL;
}
