/*
 * Maps a language display name to a Locale by keyword, and to a localized label by exact key.
 * getLocale searches the lowercased name for keywords in a fixed order and falls back to English.
 * getLanguageName needs the whole lowercased name to equal a key and falls back to an empty
 * string. The two key sets differ, so a name may resolve in one method and not in the other.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import android.content.Context
import com.jaldavo.all.documentreader.documentapp.R
import java.util.Locale

object DataLanguage {
    /**
     * Each branch lowercases with Locale.ROOT and tests for a substring, so case does not matter
     * and the first keyword found in branch order wins. For example, "Brazilian Portuguese"
     * contains "brazilian" and yields pt-BR. "Arabic" or "Spanish" on its own contains no keyword
     * and yields Locale.ENGLISH, which has no country.
     */
    fun getLocale(name: String): Locale {
        return when {
            name.lowercase(Locale.ROOT).contains("french") -> Locale.FRANCE
            name.lowercase(Locale.ROOT).contains("hindi") -> Locale("hi", "IN")
            // English variants are told apart only by the region word: "American English" gives
            // en-US and "British English" gives en-GB.
            name.lowercase(Locale.ROOT).contains("american") -> Locale("en", "US")
            name.lowercase(Locale.ROOT).contains("british") -> Locale("en", "GB")
            name.lowercase(Locale.ROOT).contains("brazilian") -> Locale("pt", "BR")
            // Any name containing "european" gives pt-PT and any name containing "african" gives
            // pt-AO, whatever other words it holds.
            name.lowercase(Locale.ROOT).contains("european") -> Locale("pt", "PT")
            name.lowercase(Locale.ROOT).contains("african") -> Locale("pt", "AO")
            name.lowercase(Locale.ROOT).contains("castilian") -> Locale("es", "ES")
            name.lowercase(Locale.ROOT).contains("mexican") -> Locale("es", "MX")
            name.lowercase(Locale.ROOT).contains("rioplatense") -> Locale("es", "AR")
            // Arabic variants are chosen by the country adjective, each paired with that country's
            // code.
            name.lowercase(Locale.ROOT).contains("iraqi") -> Locale("ar", "IQ")
            name.lowercase(Locale.ROOT).contains("egyptian") -> Locale("ar", "EG")
            name.lowercase(Locale.ROOT).contains("saudi arabian") -> Locale("ar", "SA")
            name.lowercase(Locale.ROOT).contains("algerian") -> Locale("ar", "DZ")
            name.lowercase(Locale.ROOT).contains("libyan") -> Locale("ar", "LY")
            name.lowercase(Locale.ROOT).contains("moroccan") -> Locale("ar", "MA")
            // The Russian-language locales after this branch are keyed by country names. A name
            // such as "Russian (Ukraine)" already matches "russian" here and gives ru-RU, so only
            // names without "russian" reach those branches.
            name.lowercase(Locale.ROOT).contains("russian") -> Locale("ru", "RU")
            name.lowercase(Locale.ROOT).contains("tajikistan") -> Locale("ru", "TJ")
            name.lowercase(Locale.ROOT).contains("uzbekistan") -> Locale("ru", "UZ")
            name.lowercase(Locale.ROOT).contains("kyrgyzstan") -> Locale("ru", "KG")
            name.lowercase(Locale.ROOT).contains("ukraine") -> Locale("ru", "UA")
            name.lowercase(Locale.ROOT).contains("armenia") -> Locale("ru", "AM")
            // "simplified" is tested before "traditional", so a name containing both resolves to
            // Simplified Chinese.
            name.lowercase(Locale.ROOT).contains("simplified") -> Locale.SIMPLIFIED_CHINESE
            name.lowercase(Locale.ROOT).contains("traditional") -> Locale.TRADITIONAL_CHINESE
            name.lowercase(Locale.ROOT).contains("korean") -> Locale("ko", "KR")
            name.lowercase(Locale.ROOT).contains("german") -> Locale("de", "DE")
            name.lowercase(Locale.ROOT).contains("italian") -> Locale("it", "IT")
            name.lowercase(Locale.ROOT).contains("japanese") -> Locale("ja", "JP")
            name.lowercase(Locale.ROOT).contains("turkish") -> Locale("tr", "TR")
            name.lowercase(Locale.ROOT).contains("indonesian") -> Locale("in", "ID")
            // Bengali maps to Bangladesh (bn-BD); the branch after it catches every name that
            // matched no keyword.
            name.lowercase(Locale.ROOT).contains("bengali") -> Locale("bn", "BD")
            else -> Locale.ENGLISH
        }
    }

    /**
     * Returns the string resource for the lowercased name, or an empty string when no key matches
     * exactly. For example, "Bengal" finds a label, but "Bengali", the keyword getLocale uses,
     * does not.
     */
    fun getLanguageName(context: Context, name: String): String {
        return when (name.lowercase()) {
            "english" -> {
                context.getString(R.string.english)
            }
            "french" -> {
                context.getString(R.string.french)
            }
            "arabic" -> {
                context.getString(R.string.arabic)
            }
            "bengal" -> {
                context.getString(R.string.bengal)
            }
            "brazilian" -> {
                context.getString(R.string.brazil)
            }
            "castilian" -> {
                context.getString(R.string.castilian)
            }
            "traditional" -> {
                context.getString(R.string.traditional_chinese)
            }
            "simplified" -> {
                context.getString(R.string.simplified_china)
            }
            "chinese" -> {
                context.getString(R.string.chinese)
            }
            "european" -> {
                context.getString(R.string.european)
            }
            "korean" -> {
                context.getString(R.string.korea)
            }
            "african" -> {
                context.getString(R.string.africa)
            }
            "algerian" -> {
                context.getString(R.string.algerian)
            }
            "armenia" -> {
                context.getString(R.string.armenia)
            }
            "german" -> {
                context.getString(R.string.german)
            }
            "hindi" -> {
                context.getString(R.string.hindi_hindustan)
            }
            "italian" -> {
                context.getString(R.string.italian)
            }
            "japanese" -> {
                context.getString(R.string.japanese)
            }
            "iraqi" -> {
                context.getString(R.string.iraq)
            }
            "indonesian" -> {
                context.getString(R.string.indonesia)
            }
            "libyan" -> {
                context.getString(R.string.libya)
            }
            "kyrgyzstan" -> {
                context.getString(R.string.kyrgyzstan)
            }
            "american" -> {
                context.getString(R.string.american)
            }
            "british" -> {
                context.getString(R.string.british)
            }
            "egyptian" -> {
                context.getString(R.string.egyptian)
            }
            "mexican" -> {
                context.getString(R.string.mexico)
            }
            "moroccan" -> {
                context.getString(R.string.moroco)
            }
            "portuguese" -> {
                context.getString(R.string.portuguese)
            }
            "russian" -> {
                context.getString(R.string.russian)
            }
            "rioplatense" -> {
                context.getString(R.string.rioplatense)
            }
            "saudi arabian" -> {
                context.getString(R.string.egyptian)
            }
            "spanish" -> {
                context.getString(R.string.spanish)
            }
            "tajikistan" -> {
                context.getString(R.string.tajikistan)
            }
            "turkish" -> {
                context.getString(R.string.turkish)
            }
            "ukraine" -> {
                context.getString(R.string.ukraine)
            }
            "uzbekistan" -> {
                context.getString(R.string.uzbekistan)
            }
            else -> {
                ""
            }
        }
    }
}
