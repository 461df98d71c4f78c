/*
 * Holds what a stage course page shows: detail describes the goods with price, tags, teachers and
 * specs, each spec with its resources and service options; lists groups the course content by
 * subject with its chapters; and dir_name names the catalogue. Most fields are read-only, but the
 * select flags, videoNum, a spec's price and service time, and a subject's is_buy and is_update
 * have setters, so the app writes local choices and computed values into the same objects it
 * received. Prices and times are strings throughout.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Detail of a stage course (goods): the goods itself, its subjects with their chapters, and the
 * catalogue name.
 */
public class SGDetailBean {
    private DetailBean detail;
    private List<ListsBean> lists;
    private String dir_name;

    public DetailBean getDetail() {
        return detail;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public String getDir_name() {
        return dir_name;
    }

    public static class DetailBean {
        private int id;
        private String name;
        private String description;
        /**
         * Int flag; the bean assigns no meaning to its values.
         */
        private int is_audition;
        private String valid_start_time;
        private String valid_end_time;
        /**
         * camelCase unlike the rest and settable, so it can be filled locally after the data
         * arrives; a name-matching parser would fill it only from a key spelled videoNum.
         */
        private int videoNum;
        /**
         * Local selection state, false until set.
         */
        private boolean select;
        private String cover_img;
        private String vid;
        private int platform_id;
        /**
         * Int flag kept beside specs_lists; read specs_lists null-safely whatever its value.
         */
        private int is_specs;
        /**
         * A string, so it is shown as sent; compare or add only after parsing.
         */
        private String total_buy_num;
        private PriceInfoBean price_info;
        private List<TagListsBean> tag_lists;
        private List<SpecsListsBean> specs_lists;
        /**
         * A list despite the singular name, so one goods can show several teachers.
         */
        private List<TeacherInfoBean> teacher_info;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_audition() {
            return is_audition;
        }

        public String getValid_start_time() {
            return valid_start_time;
        }

        public String getValid_end_time() {
            return valid_end_time;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(int videoNum) {
            this.videoNum = videoNum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getVid() {
            return vid;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public int getIs_specs() {
            return is_specs;
        }

        public String getTotal_buy_num() {
            return total_buy_num;
        }

        public PriceInfoBean getPrice_info() {
            return price_info;
        }

        public List<TagListsBean> getTag_lists() {
            return tag_lists;
        }

        public List<SpecsListsBean> getSpecs_lists() {
            return specs_lists;
        }

        public List<TeacherInfoBean> getTeacher_info() {
            return teacher_info;
        }

        /**
         * Distinct from SGListsBean.ListsBean.PriceInfoBean even though both hold only
         * discount_price; the same goes for TagListsBean.
         */
        public static class PriceInfoBean {
            private String discount_price;

            public String getDiscount_price() {
                return discount_price;
            }
        }

        public static class TagListsBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TeacherInfoBean {
            private String name;
            private String avatar;
            private String brief;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBrief() {
                return brief;
            }
        }

        /**
         * One buyable spec; discount_price and service_times are settable, so code can replace
         * them after the data arrives, for example with values from one of its ServiceListsBean
         * entries, and select marks a spec locally.
         */
        public static class SpecsListsBean {
            private int id;
            private int specs_id;
            private String specs_name;
            private String discount_price;
            private List<String> subject_lists;
            /**
             * A string, whereas ServiceListsBean.service_time is an int, so copying one into the
             * other needs a conversion, e.g. String.valueOf(12) gives "12".
             */
            private String service_times;
            private boolean select;
            private List<ResourcesListsBean> resources_lists;
            private List<ServiceListsBean> service_lists;

            public int getId() {
                return id;
            }

            public int getSpecs_id() {
                return specs_id;
            }

            public String getSpecs_name() {
                return specs_name;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public List<String> getSubject_lists() {
                return subject_lists;
            }

            public String getService_times() {
                return service_times;
            }

            public void setService_times(String service_times) {
                this.service_times = service_times;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ResourcesListsBean> getResources_lists() {
                return resources_lists;
            }

            public List<ServiceListsBean> getService_lists() {
                return service_lists;
            }

            public static class ResourcesListsBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * One service option with its own price; its int service_time and string
             * discount_price match the spec's fields only after conversion.
             */
            public static class ServiceListsBean {
                private int service_time;
                private String discount_price;

                public int getService_time() {
                    return service_time;
                }

                public String getDiscount_price() {
                    return discount_price;
                }
            }
        }
    }

    /**
     * One subject of the course with its chapters in child.
     */
    public static class ListsBean {
        private SubjectInfoBean subject_info;
        private List<ChildBean> child;

        public SubjectInfoBean getSubject_info() {
            return subject_info;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * is_buy and is_update have setters, so local changes, for example marking a subject
         * bought, can be written in without reloading.
         */
        public static class SubjectInfoBean {
            private int id;
            private String name;
            private int is_buy;
            private int is_update;
            /**
             * Int flag with no setter, so it keeps the value received.
             */
            private int is_last;
            /**
             * Local selection state, false until set.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public int getIs_update() {
                return is_update;
            }

            public void setIs_update(int is_update) {
                this.is_update = is_update;
            }

            public int getIs_last() {
                return is_last;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * One chapter; stage_goods_id holds a goods id, and is_buy and is_audition are read-only
         * int flags.
         */
        public static class ChildBean {
            private int id;
            private String name;
            private int is_buy;
            private int is_audition;
            private int stage_goods_id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_audition() {
                return is_audition;
            }

            public int getStage_goods_id() {
                return stage_goods_id;
            }
        }
    }
}
