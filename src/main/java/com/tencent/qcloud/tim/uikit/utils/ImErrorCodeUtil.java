/*
 * Turns an instant-messaging error code and its message into Chinese text to show the user. Two
 * exact English muted-speech messages are checked first and take effect whatever the code is.
 * Otherwise the code is looked up in a switch, and a code with no case leaves the caller's message
 * unchanged. The method is static and keeps no state.
 */
package com.tencent.qcloud.tim.uikit.utils;

public class ImErrorCodeUtil {

    /**
     * Example traces: getText(6208, "x") returns the 6208 text, and getText(12345, "raw") returns
     * "raw". getText(20016, "you have been forbidden to speak") returns the muted text, because
     * the content checks run before the switch. The literals sit on the left of equals, so a null
     * content simply fails both checks. In that case only the switch decides, and an unlisted code
     * then returns null.
     */
    public static String getText(int code, String content) {
        if("you have been forbidden to speak".equals(content)){
            content = "您已被禁言";
        }else if("this group has been forbidden to speak".equals(content)){
            content = "全体禁言中";
        }else{
            // Some codes carry near-identical texts, such as 20016 and 10031, or 10010 and 10015,
            // but each keeps its own case, so editing one text does not change the other.
            switch (code) {
                case 6208:
                    content = "其他终端登录同一个帐号，引起已登录的帐号被踢，需重新登录。";
                    break;
                case 6206:
                    content = "UserSig 过期，请重新获取有效的 UserSig 后再重新登录";
                    break;
                case 6027:
                    content = "错误的 JSON 格式，请检查参数是否符合接口的要求";
                    break;
                case 6014:
                    content = "IM SDK 未登录，请先登录，成功回调之后重试，或者已被踢下线";
                    break;
                case 6013:
                    content = "IM SDK 未初始化，初始化成功回调之后重试。";
                    break;
                case -10003:
                    content = "Ticket 过期。";
                    break;
                case -10001:
                    content = "Key 过期。";
                    break;
                case 70001:
                    content = "UserSig 已过期，请重新生成。";
                    break;
                case 20016:
                    content = "消息撤回超过了时间限制。";
                    break;
                case 20007:
                    content = "发送单聊消息，被对方拉黑，禁止发送。";
                    break;
                // 20004 and 22002 fall through to the same network-error message.
                case 20004:
                case 22002:
                    content = "网络异常，请重试。";
                    break;
                case 20003:
                    content = "消息发送方或接收方 UserID 无效或不存在";
                    break;
                case 10031:
                    content = "消息撤回超过了时间限制";
                    break;
                case 6004:
                    content = "会话无效,需重新登录";
                    break;
                case 20012:
                    content = "发送方被禁言，该条消息被禁止发送。";
                    break;
                case 20001:
                    content = "请求包非法。";
                    break;
                case 20010:
                    content = "发送单聊消息，自己不是对方的好友（单向关系），禁止发送。";
                    break;
                case 20006:
                    content = "触发发送单聊消息之前回调，App 后台返回禁止下发该消息。";
                    break;
                case 8501:
                    content = "群组 ID（群组唯一标识）非法";
                    break;
                case 8001:
                    content = "消息长度超出限制";
                    break;
                case 8020:
                    content = "取消的消息不存在，或者已经发送成功。取消失败";
                    break;
                case 8021:
                    content = "消息发送失败，因为该消息已被取消。";
                    break;
                case 9510:
                    content = "建立网络连接超时，请等网络恢复后重试。";
                    break;
                case 9508:
                    content = "网络已断开，未建立连接";
                    break;
                case 10010:
                    content = "群组不存在，或者曾经存在过，但是目前已经被解散。";
                    break;
                case 10013:
                    content = "用户已经是群成员。";
                    break;
                case 10015:
                    content = "无效的群组 ID，表示群组不存在或已经被解散。";
                    break;
                case 10017:
                    content = "因被禁言而不能发送消息";
                    break;
                case 10021:
                    content = "群组 ID 已被使用，请选择其他的群组 ID。";
                    break;
                case 10023:
                    content = "发消息的频率超限，请延长两次发消息时间的间隔。";
                    break;
                case 10030:
                    content = "请求撤回的消息不存在。";
                    break;
                case 10033:
                    content = "群组类型不支持消息撤回操作。";
                    break;
                case 10034:
                    content = "该消息类型不支持删除操作。";
                    break;
                case 10041:
                    content = "该应用（SDKAppID）已配置不支持群消息撤回。";
                    break;
                case 20022:
                    content = "该待撤回的消息不存在，请检查。";
                    break;
                case 20023:
                    content = "该消息已被撤回。";
                    break;
                case 80001:
                    content = "消息中文本存在敏感内容，禁止下发。";
                    break;
                case 80002:
                    content = "发消息包体过长";
                    break;
                case 80003:
                    content = "发单聊消息前回调或发群聊消息前回调失败或回包超时，消息不下发。";
                    break;
                case 80004:
                    content = "消息中图片存在敏感内容，禁止下发。";
                    break;
                // Unlisted codes return content exactly as passed in, which may be the raw English
                // message or null.
                default:
                    break;
            }
        }

        return content;
    }
}
