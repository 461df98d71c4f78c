package com.ralrovio.data.event;

/**
 * 引导
 */

public class BankGuideEvent {
}
