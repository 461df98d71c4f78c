package com.ralrovio.data.event;

/**
 * 删除笔记
 */
public class NoteDeleteMessage {
}
