/*
 * Manages RabbitMQ access through one shared ConnectionFactory. init must run first: it builds the
 * factory and applies the URL from MyApplication. After that, subscribeMsg and publishMsg each
 * open their own connection on a new background thread. subscribeMsg binds a server-named queue to
 * the amq.topic exchange, forwards each delivery's text to an Android Handler and acknowledges it,
 * and returns an MQMessage that the thread fills in later. close takes that MQMessage, interrupts
 * the latest worker threads and shuts down the consumer, channel and connection on a further
 * thread.
 */
package com.galnelor.fnc.manager;

import android.os.Handler;
import android.os.Message;

import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ToastUtils;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.AlreadyClosedException;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeoutException;

/***
 * @ClassName: RabbitMQManager
 * @Description: MQ连接管理
 */
public class RabbitMQManager {
    private static final String TAG = "RabbitMQManager";
    /**
     * Holds the single instance; the JVM creates it the first time getInstance touches this holder
     * class, and class loading guarantees it is built once even under concurrent calls.
     */
    private static class RabbitMQManagerHolder {
        private static final RabbitMQManager instance = new RabbitMQManager();
    }

    public static RabbitMQManager getInstance() {
        return RabbitMQManagerHolder.instance;
    }

    /**
     * Created by init and reused by every subscribe and publish, so init must have been called
     * before either of them.
     */
    private ConnectionFactory mFactory;
    /**
     * Only the most recently started subscribe and publish threads are kept; each new call
     * replaces the reference, so destroyThread can reach only these latest two.
     */
    private Thread mSubscribeThread;
    private Thread mPublishThread;

    /***
     * @Description: 初始化连接工厂
     */
    public void init(){
        try {
            // The factory is created on the first call only; later calls keep it and just reapply
            // the URL, so a changed address affects connections opened afterwards.
            if(mFactory == null){
                mFactory = new ConnectionFactory();
                // Connection attempts give up after 10000 milliseconds.
                mFactory.setConnectionTimeout(10000);
            }
            mFactory.setUri(MyApplication.getMQUrl());
        } catch (KeyManagementException | NoSuchAlgorithmException | URISyntaxException e) {
            // A bad URI or TLS setup failure is only printed, so init itself never throws.
            e.printStackTrace();
        }
    }

    public ConnectionFactory getConnFactory(){
        return mFactory;
    }

    /***
     * @Description: 接收消息
     * @bindingKey:  队列绑定到amq.topic所用的绑定键
     * @handler:     消息处理
     */
    public MQMessage subscribeMsg(final String bindingKey, final Handler handler){
        // Returned at once, before the thread connects; channel, connection and consumer tag stay
        // unset until the thread reaches them, and stay unset if connecting fails.
        final MQMessage mqMessage = new MQMessage();
        mSubscribeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG,"Begin receive message...");
                Connection connection = null;
                try {
                    connection = mFactory.newConnection();
                    final Channel channel = connection.createChannel();
                    // queueDeclare with no arguments creates a server-named, exclusive,
                    // auto-delete queue, so each subscription gets its own queue that goes away
                    // with its connection.
                    String queueName = channel.queueDeclare().getQueue();
                    channel.queueBind(queueName, "amq.topic", bindingKey);
                    // 将channel单独存开，关闭时不依赖thread
                    mqMessage.setChannel(channel);
                    // Channel and connection are stored before basicConsume so close can release
                    // them even before the broker confirms the consumer.
                    mqMessage.setConnection(connection);
                    LogUtils.d(TAG,"routingKey:" + bindingKey);
                    // autoAck is false, so each message stays unacknowledged until handleDelivery
                    // calls basicAck.
                    channel.basicConsume(queueName, false, new DefaultConsumer(channel) {
                        @Override
                        public void handleCancelOk(String consumerTag) {
                            super.handleCancelOk(consumerTag);
                            LogUtils.d(TAG,"handleCancelOk: " + consumerTag);
                        }

                        @Override
                        public void handleCancel(String consumerTag) throws IOException {
                            super.handleCancel(consumerTag);
                            LogUtils.d(TAG,"handleCancel: " + consumerTag);
                        }

                        @Override
                        public void handleDelivery(String consumerTag, Envelope envelope,
                                                   AMQP.BasicProperties properties, byte[] body) throws IOException {
                            String receivedMsg = new String(body, "UTF-8");
                            LogUtils.d(TAG, "Received receivedMsg " + receivedMsg+" consumerTag "+consumerTag);
                            // Only obj carries data; the handler receives the decoded text and
                            // must tell messages apart by their content.
                            Message message = new Message();
                            message.obj = receivedMsg;
                            handler.sendMessage(message);
                            // The ack is sent once the message is queued on the handler, not after
                            // the handler has processed it.
                            channel.basicAck(envelope.getDeliveryTag(), false);
                        }

                        @Override
                        public void handleConsumeOk(String consumerTag) {
                            super.handleConsumeOk(consumerTag);
                            LogUtils.d(TAG,"handleConsumeOk: " + consumerTag);
                            // The consumer tag reaches MQMessage only here, when the broker
                            // confirms the consumer; close uses it for basicCancel.
                            mqMessage.setConsumerTag(consumerTag);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("MQ连接出错");
                    LogUtils.d(TAG, "Connection broken: " + e.getClass().getName());
                    // abort closes the connection without throwing, releasing it when channel
                    // creation, queue declaration or binding failed after connecting.
                    if (connection != null) {
                        connection.abort();
                    }
                } catch (TimeoutException e) {
                    e.printStackTrace();
                    // Only newConnection throws TimeoutException in this block, so no connection
                    // exists yet to release.
                    ToastUtils.showShort("MQ连接超时");
                }
            }
        });
        mSubscribeThread.start();
        return mqMessage;
    }

    /***
     * @Description: 发送消息
     * @routingKey:  绑定的消息队列名称
     * @message:     要发送的消息
     */
    public void publishMsg(final String routingKey, final String message){
        mPublishThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Connection connection = null;
                try {
                    LogUtils.d(TAG,"Begin send message: " + message);
                    // Each publish opens and closes its own connection; nothing is shared with the
                    // subscription.
                    connection = mFactory.newConnection();
                    Channel channel = connection.createChannel();
                    // The empty exchange name is the default exchange, which routes by queue name,
                    // so routingKey has to name a queue; getBytes uses the platform default
                    // charset, UTF-8 on Android.
                    channel.basicPublish("", routingKey, null, message.getBytes());
                    channel.close();
                    connection.close();
                } catch (IOException | TimeoutException e) {
                    LogUtils.d(TAG, "Connection broken: " + e.getClass().getName());
                    // On failure the half-opened connection is aborted instead of closed, which
                    // does not throw.
                    if (connection != null) {
                        connection.abort();
                    }
                }
            }
        });
        mPublishThread.start();
    }

    /**
     * interrupt only sets a flag on each thread; a subscribe thread has already returned once
     * basicConsume is issued, so stopping deliveries is left to the channel calls in close.
     */
    private void destroyThread(){
        LogUtils.d(TAG,"destroyThread: ");
        if(mSubscribeThread != null){
            mSubscribeThread.interrupt();
        }
        if(mPublishThread != null){
            mPublishThread.interrupt();
        }
    }

    public void close(final MQMessage mqMessage){
        LogUtils.d(TAG,"close: ");
        // A null MQMessage returns before any thread is touched.
        if(mqMessage == null){
            return;
        }
        destroyThread();
        // Cancelling and closing involve network calls, so they run on their own thread rather
        // than the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.d(TAG,"run: close "+mqMessage.getConsumerTag());
                    if(mqMessage.getChannel() != null){
                        try {
                            mqMessage.getChannel().basicCancel(mqMessage.getConsumerTag());
                            mqMessage.getChannel().close();
                        } finally {
                            if (mqMessage.getConnection() != null) {
                                mqMessage.getConnection().close();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (AlreadyClosedException e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
