/*
 * Collects key:value pairs in a Builder, which joins them with commas in toString; build() hands
 * the same list object, not a copy, to a new ExtraBuilder.
 */
package com.pelmerex.util;

import java.util.ArrayList;
import java.util.List;

public class ExtraBuilder implements ExtraParams {
    private List<String> extraList;

    private ExtraBuilder(Builder builder) {
        super();
        this.extraList = builder.extraList;
    }

    public static class Builder implements ExtraParams.Builder{
        private List<String> extraList=new ArrayList<>();

        public ExtraParams.Builder add(String key, String value){
            // Only an exactly empty value is skipped; a null value is stored as "key:null".
            if (!"".equals(value)) {
                extraList.add(key+":"+value);
            }
            return this;
        }

        @Override
        public String toString() {
            StringBuilder result=new StringBuilder();
            // Pairs a:1 and c:2 give "a:1,c:2"; no pairs give "".
            for (int i=0;i<extraList.size();i++) {
                if (i!=0) {
                    result.append(",");
                }
                result.append(extraList.get(i));
            }
            return result.toString();
        }

        public ExtraParams build(){
            return new ExtraBuilder(this);
        }
    }
}
