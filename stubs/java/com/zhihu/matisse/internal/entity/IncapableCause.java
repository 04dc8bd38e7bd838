// Stand-in for the Matisse picker's reason for refusing an item (com.zhihu.matisse.internal.entity.IncapableCause).
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    private final String mMessage;

    public IncapableCause(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
