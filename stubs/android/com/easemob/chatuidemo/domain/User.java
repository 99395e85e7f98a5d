// Stand-in for the Easemob chat demo UI: a contact user with its section header letter.
package com.easemob.chatuidemo.domain;

public class User {

    private String username;
    private String nick;
    private String header;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Always null, because this stub has no way to set it.
     */
    public String getNick() {
        return nick;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
