// Stand-in for the Easemob chat SDK: the checked exception of SDK calls (e.g. reading contacts while logged out).
package com.easemob.exceptions;

/**
 * Keeps no error code, unlike the SDK's exception.
 */
public class EaseMobException extends Exception {

    private static final long serialVersionUID = 1L;

    public EaseMobException(String message) {
        super(message);
    }
}
