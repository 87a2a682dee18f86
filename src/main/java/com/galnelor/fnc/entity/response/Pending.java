/*
 * Response item describing something pending: a type string, an Order, a PendingRegister, a
 * Question and a goods count. PendingRegister wraps a Register with its chat messages and question
 * fields, and Chat holds only message text. No class here has a setter.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class Pending {
    private int goodsSize;
    private Order order;
    private PendingRegister register;
    private Question respQuestion;
    /**
     * Free text; no constant in this class lists its allowed values or ties them to which of the
     * other fields is filled.
     */
    private String type;

    public int getGoodsSize() {
        return goodsSize;
    }

    public Order getOrder() {
        return order;
    }

    public PendingRegister getRegister() {
        return register;
    }

    public Question getRespQuestion() {
        return respQuestion;
    }

    public String getType() {
        return type;
    }

    /**
     * Static nested, so it can be created without an enclosing Pending instance.
     */
    public static class PendingRegister {
        private List<Chat> chat;
        private Register item;
        private String questionFlow;
        private String questionType;
        private String statusName;

        public List<Chat> getChat() {
            return chat;
        }

        public Register getItem() {
            return item;
        }

        public String getQuestionFlow() {
            return questionFlow;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getStatusName() {
            return statusName;
        }

        public static class Chat {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
