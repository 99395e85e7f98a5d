// Stand-in for the WeChat SDK: the command type of a request or response.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {

    /** A pay request and its answer. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
