/*
 * Models a response envelope with a text message, a boolean result flag and a data payload. The
 * payload groups one channel header, holding three spacing values and a title, with a list of
 * advert entries and a list of banner entries. Every field is public and also reachable through a
 * getter and setter pair on the same field, so both access paths see the same value. No method
 * checks or converts anything; the classes only carry data.
 */
package com.alneto.dating.bean;

import java.util.List;

public class ChatLiveData {

    /**
     * Free text carried with the response; it is held independently of result.
     */
    public String message;
    public DataBean data;
    /**
     * Reads false when never set, as any boolean field does in Java.
     */
    public boolean result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Payload object; each of its three parts stays null until set, so a reader has to check each
     * one before use.
     */
    public static class DataBean {
        public FlsChannelBean flsChannel;
        public List<AdvertListBean> advertList;
        public List<BannerListBean> bannerList;


        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public void setAdvertList(List<AdvertListBean> advertList) {
            this.advertList = advertList;
        }

        public FlsChannelBean getFlsChannel() {
            return flsChannel;
        }

        public void setFlsChannel(FlsChannelBean flsChannel) {
            this.flsChannel = flsChannel;
        }

        public static class FlsChannelBean {
            /**
             * Spacing values are held as strings, so a caller that needs numbers has to parse them
             * and deal with text that is not numeric.
             */
            public String  spacingTop;

            public String  spacingLeft;
            public String  spacingRight;
            public String  title;
            public String getSpacingLeft() {
                return spacingLeft;
            }

            public void setSpacingLeft(String spacingLeft) {
                this.spacingLeft = spacingLeft;
            }

            public String getSpacingTop() {
                return spacingTop;
            }

            public void setSpacingTop(String spacingTop) {
                this.spacingTop = spacingTop;
            }

            public String getSpacingRight() {
                return spacingRight;
            }

            public void setSpacingRight(String spacingRight) {
                this.spacingRight = spacingRight;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
        /**
         * One advert entry with two images, two content tag URLs, a title, a target URL, an
         * interest rate, an amount and a sort position.
         */
        public static class AdvertListBean {

            public String imgUrl1;
            public String imgUrl2;
            /**
             * Interest rate and amount are strings, so any arithmetic or comparison on them needs
             * parsing first.
             */
            public String interestrate;
            public String amount;
            /**
             * Sort position is a primitive int, so an entry whose sort is never set reads 0 and
             * cannot be told apart from one set to 0.
             */
            public int sort;
            public String title;
            public String url;
            /**
             * These two fields start with a capital letter, unlike the rest, so anything that maps
             * fields by name must use exactly these spellings.
             */
            public String Contenttagurl1;
            public String Contenttagurl2;

            public String getContenttagurl1() {
                return Contenttagurl1;
            }

            /**
             * The parameter differs from the field only in case, so the assignment needs no this
             * qualifier.
             */
            public void setContenttagurl1(String contenttagurl1) {
                Contenttagurl1 = contenttagurl1;
            }

            public String getContenttagurl2() {
                return Contenttagurl2;
            }

            public void setContenttagurl2(String contenttagurl2) {
                Contenttagurl2 = contenttagurl2;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImgUrl1() {
                return imgUrl1;
            }

            public void setImgUrl1(String imgUrl1) {
                this.imgUrl1 = imgUrl1;
            }

            public String getImgUrl2() {
                return imgUrl2;
            }

            public void setImgUrl2(String imgUrl2) {
                this.imgUrl2 = imgUrl2;
            }

            public String getInterestrate() {
                return interestrate;
            }

            public void setInterestrate(String interestrate) {
                this.interestrate = interestrate;
            }
        }

        /**
         * One banner entry: an image URL, a link URL and a title, each null until set.
         */
        public static class BannerListBean {

            public String imgUrl;
            public String url;
            public String title;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
