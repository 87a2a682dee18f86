package com.galnelor.fnc.manager;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;

/**
 * One broker subscription: its connection, channel and consumer tag, so it can be closed later.
 * Set on the subscribing thread and read on the closing thread.
 */
public class MQMessage {

    private volatile Connection connection;
    private volatile Channel channel;
    private volatile String consumerTag;

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getConsumerTag() {
        return consumerTag;
    }

    public void setConsumerTag(String consumerTag) {
        this.consumerTag = consumerTag;
    }
}
