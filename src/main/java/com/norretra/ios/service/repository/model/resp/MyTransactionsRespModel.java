/*
 * Maps a transactions response through Gson: the outer object holds a list of Concert entries and
 * a total, and each Concert holds its own list of Transaction entries. The @SerializedName values
 * name the JSON keys. Renaming a Java field therefore leaves the mapping intact, while changing an
 * annotation value changes which key is read. All three classes are plain mutable beans with
 * setters.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyTransactionsRespModel implements Serializable {

    @SerializedName("concerts")
    @Expose
    private List<MyTransactionsRespModel.Concert> concerts;
    /**
     * Boxed Integer, so it stays null when the key is absent from the JSON.
     */
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<MyTransactionsRespModel.Concert> getConcerts() {
        return concerts;
    }

    public Integer getTotal() {
        return total;
    }

    public void setConcerts(List<MyTransactionsRespModel.Concert> concerts) {
        this.concerts = concerts;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class Concert {

        /**
         * Primitive double, so a missing amount key leaves 0.0 rather than null.
         */
        @SerializedName("amount")
        @Expose
        private double amount;
        @SerializedName("concertName")
        @Expose
        private String concertName;
        @SerializedName("transactions")
        @Expose
        private List<Transaction> transactions;

        /**
         * Carries no Gson annotations, so no JSON key is named for it; it starts false in every
         * new Concert and changes only through setExpanded.
         */
        private boolean isExpanded = false;

        public double getAmount() {
            return amount;
        }

        public String getConcertName() {
            return concertName;
        }

        public List<Transaction> getTransactions() {
            return transactions;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setConcertName(String concertName) {
            this.concertName = concertName;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public void setTransactions(List<Transaction> transactions) {
            this.transactions = transactions;
        }
    }

    public static class Transaction {

        @SerializedName("amount")
        @Expose
        private double amount;
        @SerializedName("isForMe")
        @Expose
        private Boolean isForMe;
        @SerializedName("receiver")
        @Expose
        private String receiver;
        /**
         * Boxed Long, so a missing timestamp is null; unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("timestamp")
        @Expose
        private Long timestamp;

        public double getAmount() {
            return amount;
        }

        public Boolean getIsForMe() {
            return isForMe;
        }

        public String getReceiver() {
            return receiver;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setIsForMe(Boolean isForMe) {
            this.isForMe = isForMe;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
