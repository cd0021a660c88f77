/*
 * Nests one page of banner entries under basicImageVOPage, and MoreFragmentAdapter draws each
 * entry's path. Entries compare by value, so two parses of the same banner are equal.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;
import java.util.Objects;

/**
 * Reply of one page of banner images.
 */
public class Banner {
    private BasicImageVOPageBean basicImageVOPage;

    public BasicImageVOPageBean getBasicImageVOPage() { return basicImageVOPage; }
    public void setBasicImageVOPage(BasicImageVOPageBean basicImageVOPage) { this.basicImageVOPage = basicImageVOPage; }

    public static class BasicImageVOPageBean {
        private int totalPages;
        /**
         * May be null when the reply has no content. MoreFragmentAdapter's setter ignores null and
         * keeps its previous list.
         */
        private List<ContentBean> content;

        public int getTotalPages() { return totalPages; }
        public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
        public List<ContentBean> getContent() { return content; }
        public void setContent(List<ContentBean> content) { this.content = content; }

        public static class ContentBean {
            private int id;
            private String path;
            private String redirectUrl;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getPath() { return path; }
            public void setPath(String path) { this.path = path; }
            public String getRedirectUrl() { return redirectUrl; }
            public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }

            @Override
            public boolean equals(Object o) {
                if (!(o instanceof ContentBean)) return false;
                ContentBean that = (ContentBean) o;
                // id is compared first as the cheap int test. Objects.equals lets a null path or
                // redirectUrl match only another null: id 3 with both strings null equals another
                // id 3 with both null.
                return id == that.id && Objects.equals(path, that.path) && Objects.equals(redirectUrl, that.redirectUrl);
            }

            @Override
            public int hashCode() {
                // Uses the same three fields as equals, so equal entries get equal hashes.
                return Objects.hash(id, path, redirectUrl);
            }
        }
    }
}
