package com.ralrovio.data.event;

/**
 * 模考列表
 */
public class ExamListMessage {
}
