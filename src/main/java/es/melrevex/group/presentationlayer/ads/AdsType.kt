/*
 * Lists ad formats: banner, interstitial, native, ROBA1 and ROBA2.
 */
package es.melrevex.group.presentationlayer.ads

enum class AdsType {

    BANNER,
    INTERSTITIAL,
    NATIVE,
    ROBA1,
    ROBA2

}
