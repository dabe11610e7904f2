/*
 * Compares dotted numeric version strings segment by segment and returns 1, -1 or 0.
 */
package com.galnevex.mjsj.utils;

public class VersionUtil {
    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     * @param versionA 版本号
     * @param versionB 版本号
     * @return 比较结果
     */
    public static int compareVersion(String versionA,String versionB) {
        try {
            if(versionA.equals(versionB)){
                return 0;
            }
            String[] versionArr1=versionA.split("\\.");
            String[] versionArr2=versionB.split("\\.");
            int idx=0;
            int temp=0;
            int minLength=Math.min(versionArr1.length, versionArr2.length);
            int diff=0;
            // Stops at the first differing segment, so "1.10" against "1.9" gives 1, because 10 >
            // 9 numerically.
            while (idx < minLength
                    && (diff=Integer.parseInt(versionArr1[idx])-Integer.parseInt(versionArr2[idx]))==0) {
                ++idx;
            }
            // When the shared segments are all equal, any nonzero extra segment decides, so "1.2"
            // equals "1.2.0" but "1.2.1" is larger.
            if(diff==0){
                for (int i = idx; i < versionArr1.length; i++) {
                    if(Integer.parseInt(versionArr1[i]) >0){
                        return 1;
                    }
                }
                for (int i = idx; i < versionArr2.length; i++) {
                    if(Integer.parseInt(versionArr2[i]) >0){
                        return -1;
                    }
                }
                return 0;
            }
            temp=diff>0?1:-1;
            return temp;
        }catch (Exception e){

        }
        // Null input or a non-numeric segment such as "1.2a" raises an exception that is
        // swallowed, and the versions then compare as equal.
        return 0;

    }
}
