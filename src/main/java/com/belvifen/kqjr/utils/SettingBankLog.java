package com.belvifen.kqjr.utils;

import com.qishangzcgl.qishangdai.R;

/**
 * The logo of a bank by its name; banks without their own logo get the default one.
 */
public class SettingBankLog {

    public static int bankLog(String bankName) {
        if (bankName == null) {
            return R.mipmap.bank_default;
        }
        if (bankName.contains("工商")) {
            return R.mipmap.bank_gongshang;
        } else if (bankName.contains("建设")) {
            return R.mipmap.bank_jianshe;
        } else if (bankName.contains("农业")) {
            return R.mipmap.bank_nongye;
        } else if (bankName.contains("中国银行")) {
            return R.mipmap.bank_zhongguo;
        }
        return R.mipmap.bank_default;
    }
}
