package com.example.lib_framework.net

/**
 * 推送消息（MyWsManager 收到 code 为 200 的消息时发出）
 * @param text 消息原文
 * @param action 消息类型
 */
class SocketEvent(val text: String, val action: String?)
