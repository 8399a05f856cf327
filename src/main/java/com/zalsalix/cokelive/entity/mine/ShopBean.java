/*
 * Plain mutable holder for one shop item, with a getter and setter per field and no logic. Every
 * value, including costs, levels, flags and times, is a String, so comparisons such as a level
 * range or a coin cost need parsing by the caller. No serialized-name annotations are present, so
 * any mapper matching by field name needs payload keys spelled exactly as these fields,
 * underscores included. Renaming a field breaks that match.
 */
package com.zalsalix.cokelive.entity.mine;

public  class ShopBean {

        private String type;
        private String id;
        private String name;
        private String thumb;
        /**
         * swf and swftime are plain text too, so any number held in swftime must be parsed by the
         * caller.
         */
        private String swf;
        private String swftime;
        private String addtime;
        private String uptime;
        /**
         * needcoin is held as text and nothing here validates it, so a caller parsing it must
         * handle empty or non-numeric values.
         */
        private String needcoin;
        /**
         * end_level and begin_level are not checked against each other. As Strings "10" sorts
         * before "9", so compare them as numbers.
         */
        private String end_level;
        private String begin_level;
        private String can_trade;
        private String swftype;
        /**
         * These values are Strings, not booleans, so callers compare them with equals; each is
         * null until set.
         */
        private String ifbuy;
        private String havaday;
        private String is_free;
        private String is_default;
        private String orderno;
        private String words;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSwf() {
            return swf;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public String getSwftime() {
            return swftime;
        }

        public void setSwftime(String swftime) {
            this.swftime = swftime;
        }

        /**
         * The accessors for words sit among the early fields, out of declaration order, and that
         * placement has no effect on behaviour.
         */
        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(String needcoin) {
            this.needcoin = needcoin;
        }

        public String getEnd_level() {
            return end_level;
        }

        public void setEnd_level(String end_level) {
            this.end_level = end_level;
        }

        public String getBegin_level() {
            return begin_level;
        }

        public void setBegin_level(String begin_level) {
            this.begin_level = begin_level;
        }


        public String getCan_trade() {
            return can_trade;
        }

        public void setCan_trade(String can_trade) {
            this.can_trade = can_trade;
        }

        public String getSwftype() {
            return swftype;
        }

        public void setSwftype(String swftype) {
            this.swftype = swftype;
        }

        public String getIfbuy() {
            return ifbuy;
        }

        public void setIfbuy(String ifbuy) {
            this.ifbuy = ifbuy;
        }

        public String getHavaday() {
            return havaday;
        }

        public void setHavaday(String havaday) {
            this.havaday = havaday;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }
    }
