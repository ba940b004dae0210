/*
 * Holds a single name string, set once in the constructor.
 */
package com.norretra.ios.service.repository.model.resp;

public class ConnectRespModel {
    private final String name;

    public ConnectRespModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
