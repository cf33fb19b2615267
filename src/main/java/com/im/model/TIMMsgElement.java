/*
 * Loose holder for one message element: a type string paired with an untyped content object, plus
 * nested payload shapes for face, image, custom and voice content.
 */
package com.im.model;

public class TIMMsgElement {
    public String type;//消息对象类型
    public Object content;//消息对象内容



    public static class FaceContent {
        public String data;
        public String text;
        public Integer index;
    }

    public static class ImageContent{
        public String UUID;
        public int ImageFormat;
        public Object ImageInfoArray ;
    }
    public static class CustomContent{
        public String desc;
        public String ext;
        public String data;
    }
    public static class VoiceContent{
        public String uuid;
        public long second;
        public long size;
    }
}
