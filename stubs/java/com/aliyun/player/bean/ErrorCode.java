// Stand-in for the Aliyun player SDK 5.x ErrorCode: the codes the app compares, each with a distinct value.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN_ERROR(1),
    ERROR_LOADING_TIMEOUT(2),
    ERROR_SERVER_POP_UNKNOWN(3),
    ERROR_SERVER_POP_TOKEN_EXPIRED(4),
    ERROR_SERVER_POP_ACCESSKEYID_NOT_FOUND(5),
    ERROR_SERVER_POP_SECURITYTOKEN_MAILFORMED(6),
    ERROR_SERVER_POP_SECURITYTOKEN_MISMATCH_ACCESSKEY(7),
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(8);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
