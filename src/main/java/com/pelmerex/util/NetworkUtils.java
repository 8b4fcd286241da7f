/*
 * Reads link, operator and cell data from Android system services and CellInfo objects, handing
 * values back as strings. The Context methods query ConnectivityManager or TelephonyManager
 * directly. selectCell picks one CellInfo from a list by radio technology, and the other CellInfo
 * methods read identity or signal fields from such a cell according to its subclass and the
 * running SDK level. Each method catches every Exception and falls back to a default: "" for most,
 * "Unknown" for getNetworkType and null for selectCell. No state is kept besides the label
 * constants, so calls can come in any order.
 */
package com.pelmerex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthNr;
import android.telephony.TelephonyManager;

import java.util.List;

public class NetworkUtils {
    /**
     * Labels returned by getNetworkType; code that matches on its result must use these exact
     * strings or the fallback "Unknown".
     */
    private final static String NETWORK_TYPE_2G_GSM="GSM-2G";
    private final static String NETWORK_TYPE_2G_CDMA="CDMA-2G";
    private final static String NETWORK_TYPE_3G="WCDMA-3G";
    private final static String NETWORK_TYPE_4G="LTE-4G";
    private final static String NETWORK_TYPE_5G="RN-5G";

    // 网络下载速度
    public static String getLinkDownSpeed(Context context) {
        // Stays "" when the SDK is below M or when any step of the lookup chain throws, because
        // the catch leaves it untouched.
        String wPerformance="";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the currently active network is consulted; its downstream kbps value
                // becomes decimal text, so 20000 gives "20000".
                wPerformance = String.valueOf(cm.getNetworkCapabilities(cm.getActiveNetwork())
                        .getLinkDownstreamBandwidthKbps());
            }
        } catch (Exception e) {
        }
        return wPerformance;
    }
    // 网络上传速度
    public static String getLinkUpSpeed(Context context) {
        // Same flow as getLinkDownSpeed but reads the upstream kbps; the result is "" below M or
        // when the chain throws.
        String wPerformance="";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                wPerformance = String.valueOf(cm.getNetworkCapabilities(cm.getActiveNetwork())
                        .getLinkUpstreamBandwidthKbps());
            }
        } catch (Exception e) {
        }
        return wPerformance;
    }
    // 运营商短名
    public static String getOperatorName(Context context) {
        try {
           // The manager's value is returned unchanged; only a thrown exception, such as from
           // casting or calling on a null service, maps to "".
           return ((TelephonyManager) context.
                   getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }
    // SIM 卡运营商名称
    public static String getSPN(Context context) {
        try {
            // Like getOperatorName but reads the SIM-side name; "" comes back only when the call
            // throws.
            return ((TelephonyManager) context.
                    getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNetworkType(CellInfo mCellInfo) {
        // GSM, CDMA, LTE and WCDMA cells yield a label only from SDK N up and NR cells only from Q
        // up, so below N every input ends at "Unknown"; a null cell fails every instanceof and
        // also gives "Unknown".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mCellInfo instanceof CellInfoGsm) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return NETWORK_TYPE_2G_GSM;
                    }
                } else if (mCellInfo instanceof CellInfoCdma) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return NETWORK_TYPE_2G_CDMA;
                    }
                } else if (mCellInfo instanceof CellInfoLte) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return NETWORK_TYPE_4G;
                    }
                }
            }
            // Reached for WCDMA and NR cells, and also when a GSM, CDMA or LTE cell fell through
            // on an SDK below N; those fail both checks here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mCellInfo instanceof CellInfoWcdma) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return NETWORK_TYPE_3G;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Example: a CellInfoNr on SDK Q misses every earlier instanceof and returns
                    // "RN-5G" here.
                    if (mCellInfo instanceof CellInfoNr && Build.VERSION.SDK_INT >=
                            Build.VERSION_CODES.N) {
                        return NETWORK_TYPE_5G;
                    }
                }
            }
        } catch (Exception e) {
        }
        return "Unknown";
    }

    // 按制式选取小区：LTE 优先于 WCDMA，WCDMA 优先于 GSM，GSM 优先于 CDMA
    public static CellInfo selectCell(List<CellInfo> cells) {
        // Null is returned for an empty list, for a null list (the loop's exception is caught),
        // and when no cell matches a handled subclass on the running SDK.
        CellInfo mCellInfo = null;
        try {
            // Rank of the cell chosen so far: 0 for none or CDMA, 1 GSM, 2 WCDMA, 3 LTE, 4 NR; a
            // candidate replaces the current choice only when its rank check passes.
            int mNetType = 0;
            for (CellInfo cellInfo : cells) {
                // Below SDK N neither inner branch can apply, since the NR check needs Q, so the
                // method returns null whatever the list holds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // NR has no rank check, so any NR cell replaces the current choice and the
                    // last NR in the list wins.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr) {
                        mCellInfo = cellInfo;
                        mNetType = 4;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The strict less-than checks keep the first LTE or WCDMA seen over later
                        // ones of the same type and stop either from overriding a higher rank.
                        if (cellInfo instanceof CellInfoLte && mNetType < 3) {
                            mCellInfo = cellInfo;
                            mNetType = 3;
                        }
                        if (cellInfo instanceof CellInfoWcdma && mNetType < 2) {
                            mCellInfo = cellInfo;
                            mNetType = 2;
                        }
                        // GSM and CDMA are taken only while the rank is 0; CDMA leaves the rank at
                        // 0, so a later GSM or CDMA still replaces it. Example: [CDMA, GSM, LTE,
                        // WCDMA] goes CDMA (0), GSM (1), LTE (3), then WCDMA is skipped because 3
                        // is not below 2, giving the LTE cell.
                        if (cellInfo instanceof CellInfoGsm && mNetType == 0) {
                            mCellInfo = cellInfo;
                            mNetType = 1;
                        } else if (cellInfo instanceof CellInfoCdma && mNetType == 0) {
                            mCellInfo = cellInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return mCellInfo;
    }

    public static String getFrequency(CellInfo mCellInfo) {
        // Reads the channel number from the identity getter matching the subclass: GSM, LTE and
        // WCDMA from SDK N up, NR from Q up; CDMA cells, null and lower SDKs give "".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mCellInfo instanceof CellInfoGsm) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return String.valueOf(((CellInfoGsm)mCellInfo)
                                .getCellIdentity().getArfcn());
                    }
                } else if (mCellInfo instanceof CellInfoLte) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return String.valueOf(((CellInfoLte)mCellInfo)
                                .getCellIdentity().getEarfcn());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mCellInfo instanceof CellInfoWcdma) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return String.valueOf(((CellInfoWcdma)mCellInfo)
                                .getCellIdentity().getUarfcn());
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mCellInfo instanceof CellInfoNr) {
                        // CellInfoNr.getCellIdentity returns the base CellIdentity type, so the
                        // cast to CellIdentityNr is needed to reach getNrarfcn.
                        return String.valueOf(((CellIdentityNr)((CellInfoNr)mCellInfo)
                                .getCellIdentity()).getNrarfcn());
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getMCC(CellInfo mCellInfo) {
        // Below SDK P the integer getter is turned into text, so an int 123 becomes "123"; from P
        // up the string getter's result is returned as is. CDMA cells and null have no branch and
        // give "".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mCellInfo instanceof CellInfoGsm) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        return String.valueOf(((CellInfoGsm)mCellInfo)
                                .getCellIdentity().getMcc());
                    } else {
                        // Returned without String.valueOf, so if the getter yields null the caller
                        // receives null rather than text.
                        return ((CellInfoGsm)mCellInfo).getCellIdentity().getMccString();
                    }
                } else if (mCellInfo instanceof CellInfoLte) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        return String.valueOf(((CellInfoLte)mCellInfo)
                                .getCellIdentity().getMcc());
                    } else {
                        return ((CellInfoLte)mCellInfo).getCellIdentity().getMccString();
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mCellInfo instanceof CellInfoWcdma) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        return String.valueOf(((CellInfoWcdma)mCellInfo)
                                .getCellIdentity().getMcc());
                    } else {
                        return ((CellInfoWcdma)mCellInfo).getCellIdentity().getMccString();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mCellInfo instanceof CellInfoNr) {
                        // Here the string getter is wrapped in String.valueOf, so a null from it
                        // becomes the text "null" instead of null.
                        return String.valueOf(((CellIdentityNr)((CellInfoNr) mCellInfo)
                                .getCellIdentity()).getMccString());
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getMNC(CellInfo mCellInfo) {
        // Mirrors getMCC with the MNC getters, including the split at SDK P and the differing null
        // handling of the direct and wrapped branches; CDMA cells and null give "".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mCellInfo instanceof CellInfoGsm) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        // An int carries no leading zeros, so this pre-P branch cannot produce
                        // text such as "01"; only the string getters can.
                        return String.valueOf(((CellInfoGsm)mCellInfo)
                                .getCellIdentity().getMnc());
                    } else {
                        return ((CellInfoGsm)mCellInfo).getCellIdentity().getMncString();
                    }
                } else if (mCellInfo instanceof CellInfoLte) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        return String.valueOf(((CellInfoLte)mCellInfo)
                                .getCellIdentity().getMnc());
                    } else {
                        return ((CellInfoLte)mCellInfo).getCellIdentity().getMncString();
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mCellInfo instanceof CellInfoWcdma) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        return String.valueOf(((CellInfoWcdma)mCellInfo)
                                .getCellIdentity().getMnc());
                    } else {
                        return ((CellInfoWcdma)mCellInfo).getCellIdentity().getMncString();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mCellInfo instanceof CellInfoNr) {
                        return String.valueOf(((CellIdentityNr)((CellInfoNr)mCellInfo)
                                .getCellIdentity()).getMncString());
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getLacOrTac(CellInfo mCellInfo) {
        // Unlike the frequency and dBm getters there is no SDK N gate: GSM and WCDMA return the
        // LAC getter, LTE and NR the TAC getter, each as decimal text; CDMA cells and null give
        // "".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mCellInfo instanceof CellInfoGsm) {
                    return String.valueOf(((CellInfoGsm)mCellInfo)
                            .getCellIdentity().getLac());
                }  else if (mCellInfo instanceof CellInfoLte) {
                    return String.valueOf(((CellInfoLte)mCellInfo)
                            .getCellIdentity().getTac());
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mCellInfo instanceof CellInfoWcdma) {
                    return String.valueOf(((CellInfoWcdma)mCellInfo)
                            .getCellIdentity().getLac());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mCellInfo instanceof CellInfoNr) {
                        // Same cast as in getFrequency, here to reach the NR getTac.
                        return String.valueOf(((CellIdentityNr)((CellInfoNr)mCellInfo)
                                .getCellIdentity()).getTac());
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getCellID(CellInfo mCellInfo) {
        // Picks the identity getter per subclass: getCid for GSM and WCDMA, getCi for LTE, getNci
        // for NR from Q; no SDK N gate applies, and CDMA cells or null give "".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mCellInfo instanceof CellInfoGsm) {
                    return String.valueOf(((CellInfoGsm)mCellInfo)
                            .getCellIdentity().getCid());
                } else if (mCellInfo instanceof CellInfoLte) {
                    return String.valueOf(((CellInfoLte)mCellInfo)
                            .getCellIdentity().getCi());
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mCellInfo instanceof CellInfoWcdma) {
                    return String.valueOf(((CellInfoWcdma)mCellInfo)
                            .getCellIdentity().getCid());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mCellInfo instanceof CellInfoNr) {
                        // getNci returns a long, so String.valueOf takes the long overload and
                        // large values print in full.
                        return String.valueOf(((CellIdentityNr)((CellInfoNr)mCellInfo)
                                .getCellIdentity()).getNci());
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getDbm(CellInfo mCellInfo) {
        // Reads getDbm from the subclass's signal strength, gated at SDK N for GSM, LTE and WCDMA
        // and at Q for NR; the number is returned as text, so -95 becomes "-95".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mCellInfo instanceof CellInfoGsm) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return String.valueOf(((CellInfoGsm)mCellInfo)
                                .getCellSignalStrength().getDbm());
                    }
                } else if (mCellInfo instanceof CellInfoLte) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return String.valueOf(((CellInfoLte)mCellInfo)
                                .getCellSignalStrength().getDbm());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mCellInfo instanceof CellInfoWcdma) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return String.valueOf(((CellInfoWcdma)mCellInfo)
                                .getCellSignalStrength().getDbm());
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mCellInfo instanceof CellInfoNr) {
                        // CellInfoNr.getCellSignalStrength returns the base CellSignalStrength
                        // type, hence the cast to CellSignalStrengthNr before calling getDbm.
                        return String.valueOf(((CellSignalStrengthNr)(((CellInfoNr)mCellInfo)
                                .getCellSignalStrength())).getDbm());
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Only Android 4G
    public static String getRssi(CellInfo mCellInfo) {
        // Only a CellInfoLte on SDK Q or later yields a value; any other subclass, null, or a
        // lower SDK gives "".
        try {
            if (mCellInfo instanceof CellInfoLte) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The int is passed through as decimal text with no range check here.
                    return String.valueOf(((CellInfoLte)mCellInfo)
                            .getCellSignalStrength().getRssi());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Only Android 4G
    public static String getRsrp(CellInfo mCellInfo) {
        // Same gate as getRssi: an LTE cell and SDK Q or later, otherwise "".
        try {
            if (mCellInfo instanceof CellInfoLte) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return String.valueOf(((CellInfoLte)mCellInfo)
                            .getCellSignalStrength().getRsrp());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
    // Only Android 4G
    public static String getRsrq(CellInfo mCellInfo) {
        // Same LTE and SDK Q gate; the value is returned as decimal text without a range check.
        try {
            if (mCellInfo instanceof CellInfoLte) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return String.valueOf(((CellInfoLte)mCellInfo)
                            .getCellSignalStrength().getRsrq());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
    // Only Android 4G
    public static String getRssnr(CellInfo mCellInfo) {
        // Same LTE and SDK Q gate as the other LTE signal getters; anything else gives "".
        try {
            if (mCellInfo instanceof CellInfoLte) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return String.valueOf(((CellInfoLte)mCellInfo)
                            .getCellSignalStrength().getRssnr());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Only Android 5G
    public static String getCsiRsrp(CellInfo mCellInfo) {
        // The SDK is checked before the type, so below Q even an NR cell gives ""; the cast
        // reaches the NR-specific signal getters on the base type returned by
        // getCellSignalStrength.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mCellInfo instanceof CellInfoNr) {
                    return String.valueOf(((CellSignalStrengthNr)((CellInfoNr)mCellInfo)
                            .getCellSignalStrength()).getCsiRsrp());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Only Android 5G
    public static String getCsiRsrq(CellInfo mCellInfo) {
        // Same SDK Q and CellInfoNr gate as getCsiRsrp; the int comes back as decimal text, with
        // no range check here.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mCellInfo instanceof CellInfoNr) {
                    return String.valueOf(((CellSignalStrengthNr)((CellInfoNr)mCellInfo)
                            .getCellSignalStrength()).getCsiRsrq());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Only Android 5G
    public static String getCsiSinr(CellInfo mCellInfo) {
        // Same gate and cast as the other NR getters; any non-NR cell or null gives "".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mCellInfo instanceof CellInfoNr) {
                    return String.valueOf(((CellSignalStrengthNr)((CellInfoNr)mCellInfo)
                            .getCellSignalStrength()).getCsiSinr());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Only Android 5G
    public static String getSsRsrp(CellInfo mCellInfo) {
        // Same SDK Q and CellInfoNr gate; the value is passed through as text without filtering.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mCellInfo instanceof CellInfoNr) {
                    return String.valueOf(((CellSignalStrengthNr)((CellInfoNr)mCellInfo)
                            .getCellSignalStrength()).getSsRsrp());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
    // Only Android 5G
    public static String getSsRsrq(CellInfo mCellInfo) {
        // Same gate and cast as getSsRsrp, reading the matching quality getter instead.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mCellInfo instanceof CellInfoNr) {
                    return String.valueOf(((CellSignalStrengthNr)((CellInfoNr)mCellInfo)
                            .getCellSignalStrength()).getSsRsrq());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // Only Android 5G
    public static String getSsSinr(CellInfo mCellInfo) {
        // Same gate and cast as the other NR getters; a non-NR cell, null or a thrown exception
        // gives "".
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mCellInfo instanceof CellInfoNr) {
                    return String.valueOf(((CellSignalStrengthNr)((CellInfoNr)mCellInfo)
                            .getCellSignalStrength()).getSsSinr());
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
}
