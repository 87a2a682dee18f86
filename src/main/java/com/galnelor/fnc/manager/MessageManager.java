/*
 * Connects to a RabbitMQ server through the built-in amq.topic exchange, to receive and send text
 * messages by routing key. setupConnectionFactory must run first: it creates the shared factory
 * once and points it at FusionCode.SERVER_AMQP_URL. subscribeMessage and sendMessage each read
 * that factory from their own background thread. subscribeMessage hands each received message to
 * an Android Handler and returns an MQMessage that its thread fills in later. destroyThread
 * interrupts the most recently started send and subscribe threads.
 */
package com.galnelor.fnc.manager;

import android.os.Handler;
import android.os.Message;

import com.galnelor.fnc.fusion.FusionCode;
import com.galnelor.fnc.util.LogUtils;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Consumer;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

/**
 * Describe: 消息中心
 */

public class MessageManager {

    private MessageManager() {
    }

    /**
     * Shared by every connection this class opens; if setupConnectionFactory has not run it is
     * null, newConnection throws inside the worker thread, and the catch only logs it.
     */
    private ConnectionFactory factory;
    /**
     * Each subscribeMessage and sendMessage call overwrites its field, so only the latest thread
     * of each kind stays reachable.
     */
    private Thread subscribeMessageThread;
    private Thread sendMessageThread;

    private static class MessageManagerHolder {
        private static final MessageManager instance = new MessageManager();
    }

    public static MessageManager getInstance() {
        return MessageManager.MessageManagerHolder.instance;
    }


    /**
     * Recipients of messages specify criteria, and messages are delivered
     * only to those queues that meet the criteria.
     * <p>
     * 消息接受者指定标准,消息只会被传送到匹配该标准的消息队列.
     * 因此这就要求生产者将消息发送到与消息接受者指定标准相匹配的Exchange里,
     * 才能使得消息最终被传送到匹配的队列里.
     * <p>
     * 创建连接 ConnectionFactory
     */
    public void setupConnectionFactory() {
        try {
            // Reuses an existing factory, so a second call only sets the URI again.
            if (factory == null) {
                factory = new ConnectionFactory();

            }
            // 连接远程mq服务器
            factory.setUri(FusionCode.SERVER_AMQP_URL);
        } catch (KeyManagementException | NoSuchAlgorithmException | URISyntaxException e) {
            // A bad URI or missing TLS algorithm is only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    public ConnectionFactory getFactory() {
        return factory;
    }

    /**
     * 订阅消息 消息都是由发布者投递到路由模型的交换机里的,
     * 因此我们不能直接将一个消息投递给队列,将一个队列绑定到一个交换机, 即是订阅消息。
     *
     * @param bindingKey 绑定标识
     * @param handler    handler
     * @return MQMessage
     */
    public MQMessage subscribeMessage(final String bindingKey, final Handler handler) {
        // Returned before the thread runs, so callers see empty fields until the connection is up
        // and the first delivery arrives.
        final MQMessage mqMessage = new MQMessage();
        subscribeMessageThread = new Thread(new Runnable() {
            public void run() {
                LogUtils.d("rabbitmq", "Begin receive message.");
                Connection connection = null;
                try {
                    // Blocking network calls, which is why they run off the calling thread.
                    connection = factory.newConnection();
                    final Channel channel = connection.createChannel();

                    // get queue
                    String queue = channel.queueDeclare().getQueue();

                    //bind queue to the exchange
                    /* 将队列绑定到交换机 amq.topic
                     queue, exchange, binding_key*/
                    channel.queueBind(queue, "amq.topic", bindingKey);

                    // handle the message from the rabbitMQ
                    /**每个消费者都有一个ID(consumerTag)
                     * 唯一标识，隶属于某条队列，每条队列都有自己的消费者
                     */
                    Consumer consumer = new DefaultConsumer(channel) {
                        @Override
                        public void handleDelivery(String consumerTag,
                                                   Envelope envelope,
                                                   AMQP.BasicProperties properties,
                                                   byte[] body) throws IOException {
                            // The body is decoded as UTF-8 and passed as msg.obj, with what left
                            // at 0.
                            String message = new String(body, "UTF-8");
                            LogUtils.d("rabbitmq", " [x] Received '" + message + "'");
                            Message msg = new Message();
                            msg.obj = message;
                            // The ack follows the hand-off to the handler; because basicConsume is
                            // called with autoAck false, deliveries stay unacknowledged on the
                            // server without it.
                            handler.sendMessage(msg);
                            //手动应答消息
                            channel.basicAck(envelope.getDeliveryTag(), false);
                            // 用来在channel里标识消费者,根据这里的消费者标签ID与取消订阅
                            mqMessage.setConsumerTag(consumerTag);
                        }
                    };
                    // child thread start listener
                    channel.basicConsume(queue, false, consumer);
                    // Set only after basicConsume succeeds; run then returns, and deliveries keep
                    // arriving on the client library's consumer threads rather than this one.
                    mqMessage.setConnection(connection);
                    mqMessage.setChannel(channel);
                } catch (final Exception ex) {
                    LogUtils.d("rabbitmq", "Connection broken: " + ex.getClass().getName());
                    // abort closes the connection while ignoring further errors, and is skipped
                    // when newConnection itself failed.
                    if (connection != null) connection.abort();
                }
            }
        });
        subscribeMessageThread.start();
        return mqMessage;
    }

    /**
     * 说到消息，就不得不谈谈消息的种类，在 RabbitMQ 当中，消息可以有很多种类型，比如 text、json、xml、二进制对象等等。
     * <p>
     * 不论是哪种类型的消息，存入 RabbitMQ 时都是二进制数据
     *
     * @param bindingKey 绑定标识
     * @param message    消息内容
     */
    public void sendMessage(final String bindingKey, final String message) {
        // Each call opens its own connection and channel for a single message and closes both
        // afterwards.
        sendMessageThread = new Thread(new Runnable() {
            public void run() {
                Connection connection = null;
                try {
                    LogUtils.d("rabbitmq", "Begin send message: " + message);
                    connection = factory.newConnection();
                    Channel channel = connection.createChannel();
                    // getBytes uses the platform default charset, and null properties send the
                    // message without headers.
                    channel.basicPublish("amq.topic", bindingKey, null, message.getBytes());
                    channel.close();
                    connection.close();
                } catch (final Exception ex) {
                    LogUtils.d("rabbitmq", "Connection broken: " + ex.getClass().getName());
                    if (connection != null) connection.abort();
                }
            }
        });
        sendMessageThread.start();
    }

    /**
     * destroy Thread
     */
    public void destroyThread() {
        // interrupt only signals the threads; a subscription whose run has already returned keeps
        // consuming until the channel or connection held in its MQMessage is closed.
        if (sendMessageThread != null) sendMessageThread.interrupt();
        if (subscribeMessageThread != null) subscribeMessageThread.interrupt();
    }

}
