/*
 * Pairs an InfoDTO with a boolean is_has_payment_code, and gives both the outer class and InfoDTO
 * toString methods that list every field. InfoDTO is a static nested class, so it can be created
 * on its own with new UserRealVo.InfoDTO() and attached through setInfo. All accessors store and
 * return values unchanged.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class UserRealVo implements Serializable {
    private InfoDTO info;
    private boolean is_has_payment_code;

    @Override
    public String toString() {
        // info is appended through InfoDTO.toString, so the output nests the full InfoDTO text, or
        // prints info=null when no InfoDTO has been set.
        return "UserRealVo{" +
                "info=" + info +
                ", is_has_payment_code=" + is_has_payment_code +
                '}';
    }

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    /**
     * A boolean getter named with get rather than is; bean introspection accepts both, so the
     * property still reads as is_has_payment_code.
     */
    public boolean getIs_has_payment_code() {
        return is_has_payment_code;
    }

    public void setIs_has_payment_code(boolean is_has_payment_code) {
        this.is_has_payment_code = is_has_payment_code;
    }

    public static class InfoDTO implements Serializable {
        private String real_name;
        private String identity_card;
        /**
         * status is an int, 0 until set; nothing here restricts which values it may take.
         */
        private int status;
        private String refund_reason;
        private String identity_card_front;
        private String identity_card_back;

        @Override
        public String toString() {
            // Each String field is wrapped in single quotes and status is printed bare, e.g.
            // status=2; a null String prints as 'null' inside the quotes.
            return "InfoDTO{" +
                    "real_name='" + real_name + '\'' +
                    ", identity_card='" + identity_card + '\'' +
                    ", status=" + status +
                    ", refund_reason='" + refund_reason + '\'' +
                    ", identity_card_front='" + identity_card_front + '\'' +
                    ", identity_card_back='" + identity_card_back + '\'' +
                    '}';
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public String getIdentity_card_front() {
            return identity_card_front;
        }

        public void setIdentity_card_front(String identity_card_front) {
            this.identity_card_front = identity_card_front;
        }

        public String getIdentity_card_back() {
            return identity_card_back;
        }

        public void setIdentity_card_back(String identity_card_back) {
            this.identity_card_back = identity_card_back;
        }
    }
}
