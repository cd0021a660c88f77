/*
 * Nests one page of platform messages, each an id and a title, under msgPageVO. Messages compare
 * by both fields, so a list of them can be searched and de-duplicated by content.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;
import java.util.Objects;

/**
 * Reply of one page of platform messages.
 */
public class Messages {
    private MsgPageVOBean msgPageVO;

    public MsgPageVOBean getMsgPageVO() { return msgPageVO; }
    public void setMsgPageVO(MsgPageVOBean msgPageVO) { this.msgPageVO = msgPageVO; }

    public static class MsgPageVOBean {
        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() { return totalPages; }
        public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
        public List<ContentBean> getContent() { return content; }
        public void setContent(List<ContentBean> content) { this.content = content; }

        public static class ContentBean {
            private int id;
            private String title;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            @Override
            public boolean equals(Object o) {
                if (!(o instanceof ContentBean)) return false;
                ContentBean that = (ContentBean) o;
                // Both parts must match: id 5 titled "A" differs from id 5 titled "B", and a null
                // title equals only another null title.
                return id == that.id && Objects.equals(title, that.title);
            }

            @Override
            public int hashCode() {
                // Hashes the same two fields, so equal messages get equal hashes.
                return Objects.hash(id, title);
            }
        }
    }
}
