package com.webank.facelight.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the face SDK's ID-number check, computed for real (GB 11643-1999): 18 characters,
 * 17 digits whose first two are a province code and whose birth date exists and is not in the
 * future, then the ISO 7064 MOD 11-2 check character. A valid number is returned as it is;
 * otherwise the reason is returned.
 */
public class IdentifyCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    public static String validate_effective(String idNo) {
        if (idNo == null || !idNo.matches("\\d{17}[\\dX]")) {
            return "身份证号码长度或格式错误";
        }
        if (!PROVINCES.contains("," + idNo.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date birth = format.parse(idNo.substring(6, 14));
            if (birth.after(new Date()) || idNo.substring(6, 10).compareTo("1900") < 0) {
                return "身份证出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != idNo.charAt(17)) {
            return "身份证校验码错误";
        }
        return idNo;
    }
}
