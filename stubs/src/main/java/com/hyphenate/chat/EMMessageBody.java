// Stand-in for the Hyphenate chat SDK: the content of a message (text, file, image or custom).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
