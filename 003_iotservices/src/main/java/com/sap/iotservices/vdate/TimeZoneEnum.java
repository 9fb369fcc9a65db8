/*
 * Maps a fixed list of time-zone ID strings to compact short codes and back, with one enum
 * constant per ID and a final fallback constant whose code is 1000 and whose ID is "Unknown". The
 * private constructor stores each constant's code and ID in two fields, and every other member
 * reads only those fields. The static lookups get(int) and getCode(String) scan values() from the
 * first constant to the last and return the fallback when nothing matches, so a bad code or an
 * unlisted non-null ID never causes an exception. getTimeZoneCodes lists every ID in declaration
 * order, and getOffset passes a constant's ID to java.util.TimeZone to get that zone's UTC offset
 * at the current moment. No state is shared beyond the constants themselves, and the methods can
 * be called in any order.
 */
package com.sap.iotservices.vdate;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Each constant name is built from its ID: '/' becomes '_', '+' becomes 'p' and '-' becomes 'm',
 * so "Etc/GMT+12" becomes Etc_GMTp12 and "America/Port-au-Prince" becomes America_PortmaumPrince.
 * Many IDs already contain underscores, such as "America/Los_Angeles". That means a name cannot be
 * turned back into its ID by swapping characters, so read getTimeZoneCode() instead. The lookups
 * below compare only the code and ID fields and never call name() or valueOf().
 */
public enum TimeZoneEnum {
	
    /**
     * Codes start at 0 and rise by one in declaration order up to 615, so for every constant up to
     * Pacific_Kiritimati the code equals ordinal(). The fallback constant breaks this rule, with
     * code 1000 but ordinal 616, so ordinal() must not be used in place of getCode(). Because each
     * code is written out explicitly, a new constant can be inserted anywhere without renumbering
     * the others. It must still get an unused code, because get(int) returns whichever constant
     * with that code is declared first.
     */
    Etc_GMTp12( (short) 0, "Etc/GMT+12"),
    /**
     * Under the tz database convention the sign in an Etc/GMT ID is inverted. Etc/GMT+11 is eleven
     * hours behind UTC, so getOffset on this constant yields -11 × 3,600,000 = -39,600,000
     * milliseconds.
     */
    Etc_GMTp11( (short) 1, "Etc/GMT+11"),
    Pacific_Midway( (short) 2, "Pacific/Midway"),
    Pacific_Niue( (short) 3, "Pacific/Niue"),
    Pacific_Pago_Pago( (short) 4, "Pacific/Pago_Pago"),
    Pacific_Samoa( (short) 5, "Pacific/Samoa"),
    US_Samoa( (short) 6, "US/Samoa"),
    America_Adak( (short) 7, "America/Adak"),
    America_Atka( (short) 8, "America/Atka"),
    Etc_GMTp10( (short) 9, "Etc/GMT+10"),
    /**
     * Some IDs are bare abbreviations such as "HST", "AST" and "PST" rather than Area/Location
     * paths. They are stored and matched as plain strings like every other ID, and getOffset
     * resolves them through TimeZone.getTimeZone the same way.
     */
    HST( (short) 10, "HST"),
    Pacific_Honolulu( (short) 11, "Pacific/Honolulu"),
    Pacific_Johnston( (short) 12, "Pacific/Johnston"),
    Pacific_Rarotonga( (short) 13, "Pacific/Rarotonga"),
    Pacific_Tahiti( (short) 14, "Pacific/Tahiti"),
    /**
     * From here on the Etc/GMT+N entries appear with N falling by one per group (+9, +8, +7 …).
     * They are followed by Etc/GMT and then Etc/GMT-1 down to Etc/GMT-14, so the codes rise
     * roughly alongside the position of these markers.
     */
    SystemV_HST10( (short) 15, "SystemV/HST10"),
    US_Aleutian( (short) 16, "US/Aleutian"),
    US_Hawaii( (short) 17, "US/Hawaii"),
    Pacific_Marquesas( (short) 18, "Pacific/Marquesas"),
    AST( (short) 19, "AST"),
    America_Anchorage( (short) 20, "America/Anchorage"),
    America_Juneau( (short) 21, "America/Juneau"),
    America_Nome( (short) 22, "America/Nome"),
    America_Sitka( (short) 23, "America/Sitka"),
    America_Yakutat( (short) 24, "America/Yakutat"),
    Etc_GMTp9( (short) 25, "Etc/GMT+9"),
    Pacific_Gambier( (short) 26, "Pacific/Gambier"),
    SystemV_YST9( (short) 27, "SystemV/YST9"),
    SystemV_YST9YDT( (short) 28, "SystemV/YST9YDT"),
    US_Alaska( (short) 29, "US/Alaska"),
    America_Dawson( (short) 30, "America/Dawson"),
    America_Ensenada( (short) 31, "America/Ensenada"),
    America_Los_Angeles( (short) 32, "America/Los_Angeles"),
    America_Metlakatla( (short) 33, "America/Metlakatla"),
    America_Santa_Isabel( (short) 34, "America/Santa_Isabel"),
    America_Tijuana( (short) 35, "America/Tijuana"),
    America_Vancouver( (short) 36, "America/Vancouver"),
    America_Whitehorse( (short) 37, "America/Whitehorse"),
    Canada_Pacific( (short) 38, "Canada/Pacific"),
    Canada_Yukon( (short) 39, "Canada/Yukon"),
    Etc_GMTp8( (short) 40, "Etc/GMT+8"),
    Mexico_BajaNorte( (short) 41, "Mexico/BajaNorte"),
    PST( (short) 42, "PST"),
    PST8PDT( (short) 43, "PST8PDT"),
    Pacific_Pitcairn( (short) 44, "Pacific/Pitcairn"),
    SystemV_PST8( (short) 45, "SystemV/PST8"),
    SystemV_PST8PDT( (short) 46, "SystemV/PST8PDT"),
    US_Pacific( (short) 47, "US/Pacific"),
    /**
     * The 'm' in this name stands for the hyphen in "US/Pacific-New"; the same substitution
     * appears in Canada_EastmSaskatchewan, US_IndianamStarke and US_EastmIndiana. When searching
     * for an entry, search by the ID string rather than guessing the Java name.
     */
    US_PacificmNew( (short) 48, "US/Pacific-New"),
    America_Boise( (short) 49, "America/Boise"),
    America_Cambridge_Bay( (short) 50, "America/Cambridge_Bay"),
    America_Chihuahua( (short) 51, "America/Chihuahua"),
    America_Creston( (short) 52, "America/Creston"),
    America_Dawson_Creek( (short) 53, "America/Dawson_Creek"),
    America_Denver( (short) 54, "America/Denver"),
    America_Edmonton( (short) 55, "America/Edmonton"),
    America_Hermosillo( (short) 56, "America/Hermosillo"),
    America_Inuvik( (short) 57, "America/Inuvik"),
    America_Mazatlan( (short) 58, "America/Mazatlan"),
    America_Ojinaga( (short) 59, "America/Ojinaga"),
    America_Phoenix( (short) 60, "America/Phoenix"),
    America_Shiprock( (short) 61, "America/Shiprock"),
    America_Yellowknife( (short) 62, "America/Yellowknife"),
    Canada_Mountain( (short) 63, "Canada/Mountain"),
    Etc_GMTp7( (short) 64, "Etc/GMT+7"),
    MST( (short) 65, "MST"),
    MST7MDT( (short) 66, "MST7MDT"),
    Mexico_BajaSur( (short) 67, "Mexico/BajaSur"),
    Navajo( (short) 68, "Navajo"),
    PNT( (short) 69, "PNT"),
    SystemV_MST7( (short) 70, "SystemV/MST7"),
    SystemV_MST7MDT( (short) 71, "SystemV/MST7MDT"),
    US_Arizona( (short) 72, "US/Arizona"),
    US_Mountain( (short) 73, "US/Mountain"),
    America_Bahia_Banderas( (short) 74, "America/Bahia_Banderas"),
    America_Belize( (short) 75, "America/Belize"),
    America_Cancun( (short) 76, "America/Cancun"),
    America_Chicago( (short) 77, "America/Chicago"),
    America_Costa_Rica( (short) 78, "America/Costa_Rica"),
    America_El_Salvador( (short) 79, "America/El_Salvador"),
    America_Guatemala( (short) 80, "America/Guatemala"),
    America_Indiana_Knox( (short) 81, "America/Indiana/Knox"),
    America_Indiana_Tell_City( (short) 82, "America/Indiana/Tell_City"),
    America_Knox_IN( (short) 83, "America/Knox_IN"),
    America_Managua( (short) 84, "America/Managua"),
    America_Matamoros( (short) 85, "America/Matamoros"),
    America_Menominee( (short) 86, "America/Menominee"),
    America_Merida( (short) 87, "America/Merida"),
    America_Mexico_City( (short) 88, "America/Mexico_City"),
    America_Monterrey( (short) 89, "America/Monterrey"),
    America_North_Dakota_Beulah( (short) 90, "America/North_Dakota/Beulah"),
    America_North_Dakota_Center( (short) 91, "America/North_Dakota/Center"),
    America_North_Dakota_New_Salem( (short) 92, "America/North_Dakota/New_Salem"),
    America_Rainy_River( (short) 93, "America/Rainy_River"),
    America_Rankin_Inlet( (short) 94, "America/Rankin_Inlet"),
    America_Regina( (short) 95, "America/Regina"),
    America_Resolute( (short) 96, "America/Resolute"),
    America_Swift_Current( (short) 97, "America/Swift_Current"),
    America_Tegucigalpa( (short) 98, "America/Tegucigalpa"),
    America_Winnipeg( (short) 99, "America/Winnipeg"),
    CST( (short) 100, "CST"),
    CST6CDT( (short) 101, "CST6CDT"),
    Canada_Central( (short) 102, "Canada/Central"),
    Canada_EastmSaskatchewan( (short) 103, "Canada/East-Saskatchewan"),
    Canada_Saskatchewan( (short) 104, "Canada/Saskatchewan"),
    Chile_EasterIsland( (short) 105, "Chile/EasterIsland"),
    Etc_GMTp6( (short) 106, "Etc/GMT+6"),
    Mexico_General( (short) 107, "Mexico/General"),
    Pacific_Easter( (short) 108, "Pacific/Easter"),
    Pacific_Galapagos( (short) 109, "Pacific/Galapagos"),
    SystemV_CST6( (short) 110, "SystemV/CST6"),
    SystemV_CST6CDT( (short) 111, "SystemV/CST6CDT"),
    US_Central( (short) 112, "US/Central"),
    US_IndianamStarke( (short) 113, "US/Indiana-Starke"),
    America_Atikokan( (short) 114, "America/Atikokan"),
    America_Bogota( (short) 115, "America/Bogota"),
    America_Cayman( (short) 116, "America/Cayman"),
    America_Coral_Harbour( (short) 117, "America/Coral_Harbour"),
    America_Detroit( (short) 118, "America/Detroit"),
    America_Fort_Wayne( (short) 119, "America/Fort_Wayne"),
    America_Grand_Turk( (short) 120, "America/Grand_Turk"),
    America_Guayaquil( (short) 121, "America/Guayaquil"),
    America_Havana( (short) 122, "America/Havana"),
    America_Indiana_Indianapolis( (short) 123, "America/Indiana/Indianapolis"),
    America_Indiana_Marengo( (short) 124, "America/Indiana/Marengo"),
    America_Indiana_Petersburg( (short) 125, "America/Indiana/Petersburg"),
    America_Indiana_Vevay( (short) 126, "America/Indiana/Vevay"),
    America_Indiana_Vincennes( (short) 127, "America/Indiana/Vincennes"),
    America_Indiana_Winamac( (short) 128, "America/Indiana/Winamac"),
    America_Indianapolis( (short) 129, "America/Indianapolis"),
    America_Iqaluit( (short) 130, "America/Iqaluit"),
    America_Jamaica( (short) 131, "America/Jamaica"),
    America_Kentucky_Louisville( (short) 132, "America/Kentucky/Louisville"),
    America_Kentucky_Monticello( (short) 133, "America/Kentucky/Monticello"),
    America_Lima( (short) 134, "America/Lima"),
    America_Louisville( (short) 135, "America/Louisville"),
    America_Montreal( (short) 136, "America/Montreal"),
    America_Nassau( (short) 137, "America/Nassau"),
    America_New_York( (short) 138, "America/New_York"),
    America_Nipigon( (short) 139, "America/Nipigon"),
    America_Panama( (short) 140, "America/Panama"),
    America_Pangnirtung( (short) 141, "America/Pangnirtung"),
    /**
     * "Port-au-Prince" has two hyphens, so both become 'm' in the name. This shows that the
     * substitution is applied to every occurrence, not just the first.
     */
    America_PortmaumPrince( (short) 142, "America/Port-au-Prince"),
    America_Thunder_Bay( (short) 143, "America/Thunder_Bay"),
    America_Toronto( (short) 144, "America/Toronto"),
    Canada_Eastern( (short) 145, "Canada/Eastern"),
    Cuba( (short) 146, "Cuba"),
    EST( (short) 147, "EST"),
    EST5EDT( (short) 148, "EST5EDT"),
    /**
     * Etc/GMT+5 is five hours behind UTC, so getOffset returns -5 × 3,600,000 = -18,000,000 for
     * this constant.
     */
    Etc_GMTp5( (short) 149, "Etc/GMT+5"),
    IET( (short) 150, "IET"),
    Jamaica( (short) 151, "Jamaica"),
    SystemV_EST5( (short) 152, "SystemV/EST5"),
    SystemV_EST5EDT( (short) 153, "SystemV/EST5EDT"),
    US_EastmIndiana( (short) 154, "US/East-Indiana"),
    US_Eastern( (short) 155, "US/Eastern"),
    US_Michigan( (short) 156, "US/Michigan"),
    America_Caracas( (short) 157, "America/Caracas"),
    America_Anguilla( (short) 158, "America/Anguilla"),
    America_Antigua( (short) 159, "America/Antigua"),
    America_Argentina_San_Luis( (short) 160, "America/Argentina/San_Luis"),
    America_Aruba( (short) 161, "America/Aruba"),
    America_Asuncion( (short) 162, "America/Asuncion"),
    America_Barbados( (short) 163, "America/Barbados"),
    America_BlancmSablon( (short) 164, "America/Blanc-Sablon"),
    America_Boa_Vista( (short) 165, "America/Boa_Vista"),
    America_Campo_Grande( (short) 166, "America/Campo_Grande"),
    America_Cuiaba( (short) 167, "America/Cuiaba"),
    America_Curacao( (short) 168, "America/Curacao"),
    America_Dominica( (short) 169, "America/Dominica"),
    America_Eirunepe( (short) 170, "America/Eirunepe"),
    America_Glace_Bay( (short) 171, "America/Glace_Bay"),
    America_Goose_Bay( (short) 172, "America/Goose_Bay"),
    America_Grenada( (short) 173, "America/Grenada"),
    America_Guadeloupe( (short) 174, "America/Guadeloupe"),
    America_Guyana( (short) 175, "America/Guyana"),
    America_Halifax( (short) 176, "America/Halifax"),
    America_Kralendijk( (short) 177, "America/Kralendijk"),
    America_La_Paz( (short) 178, "America/La_Paz"),
    America_Lower_Princes( (short) 179, "America/Lower_Princes"),
    America_Manaus( (short) 180, "America/Manaus"),
    America_Marigot( (short) 181, "America/Marigot"),
    America_Martinique( (short) 182, "America/Martinique"),
    America_Moncton( (short) 183, "America/Moncton"),
    America_Montserrat( (short) 184, "America/Montserrat"),
    America_Port_of_Spain( (short) 185, "America/Port_of_Spain"),
    America_Porto_Acre( (short) 186, "America/Porto_Acre"),
    America_Porto_Velho( (short) 187, "America/Porto_Velho"),
    America_Puerto_Rico( (short) 188, "America/Puerto_Rico"),
    America_Rio_Branco( (short) 189, "America/Rio_Branco"),
    America_Santiago( (short) 190, "America/Santiago"),
    America_Santo_Domingo( (short) 191, "America/Santo_Domingo"),
    America_St_Barthelemy( (short) 192, "America/St_Barthelemy"),
    America_St_Kitts( (short) 193, "America/St_Kitts"),
    America_St_Lucia( (short) 194, "America/St_Lucia"),
    America_St_Thomas( (short) 195, "America/St_Thomas"),
    America_St_Vincent( (short) 196, "America/St_Vincent"),
    America_Thule( (short) 197, "America/Thule"),
    America_Tortola( (short) 198, "America/Tortola"),
    America_Virgin( (short) 199, "America/Virgin"),
    Antarctica_Palmer( (short) 200, "Antarctica/Palmer"),
    Atlantic_Bermuda( (short) 201, "Atlantic/Bermuda"),
    Brazil_Acre( (short) 202, "Brazil/Acre"),
    Brazil_West( (short) 203, "Brazil/West"),
    Canada_Atlantic( (short) 204, "Canada/Atlantic"),
    Chile_Continental( (short) 205, "Chile/Continental"),
    Etc_GMTp4( (short) 206, "Etc/GMT+4"),
    PRT( (short) 207, "PRT"),
    SystemV_AST4( (short) 208, "SystemV/AST4"),
    SystemV_AST4ADT( (short) 209, "SystemV/AST4ADT"),
    America_St_Johns( (short) 210, "America/St_Johns"),
    CNT( (short) 211, "CNT"),
    Canada_Newfoundland( (short) 212, "Canada/Newfoundland"),
    AGT( (short) 213, "AGT"),
    America_Araguaina( (short) 214, "America/Araguaina"),
    America_Argentina_Buenos_Aires( (short) 215, "America/Argentina/Buenos_Aires"),
    America_Argentina_Catamarca( (short) 216, "America/Argentina/Catamarca"),
    America_Argentina_ComodRivadavia( (short) 217, "America/Argentina/ComodRivadavia"),
    America_Argentina_Cordoba( (short) 218, "America/Argentina/Cordoba"),
    America_Argentina_Jujuy( (short) 219, "America/Argentina/Jujuy"),
    America_Argentina_La_Rioja( (short) 220, "America/Argentina/La_Rioja"),
    America_Argentina_Mendoza( (short) 221, "America/Argentina/Mendoza"),
    America_Argentina_Rio_Gallegos( (short) 222, "America/Argentina/Rio_Gallegos"),
    America_Argentina_Salta( (short) 223, "America/Argentina/Salta"),
    America_Argentina_San_Juan( (short) 224, "America/Argentina/San_Juan"),
    America_Argentina_Tucuman( (short) 225, "America/Argentina/Tucuman"),
    America_Argentina_Ushuaia( (short) 226, "America/Argentina/Ushuaia"),
    America_Bahia( (short) 227, "America/Bahia"),
    America_Belem( (short) 228, "America/Belem"),
    America_Buenos_Aires( (short) 229, "America/Buenos_Aires"),
    America_Catamarca( (short) 230, "America/Catamarca"),
    America_Cayenne( (short) 231, "America/Cayenne"),
    America_Cordoba( (short) 232, "America/Cordoba"),
    America_Fortaleza( (short) 233, "America/Fortaleza"),
    America_Godthab( (short) 234, "America/Godthab"),
    America_Jujuy( (short) 235, "America/Jujuy"),
    America_Maceio( (short) 236, "America/Maceio"),
    America_Mendoza( (short) 237, "America/Mendoza"),
    America_Miquelon( (short) 238, "America/Miquelon"),
    America_Montevideo( (short) 239, "America/Montevideo"),
    America_Paramaribo( (short) 240, "America/Paramaribo"),
    America_Recife( (short) 241, "America/Recife"),
    America_Rosario( (short) 242, "America/Rosario"),
    America_Santarem( (short) 243, "America/Santarem"),
    America_Sao_Paulo( (short) 244, "America/Sao_Paulo"),
    Antarctica_Rothera( (short) 245, "Antarctica/Rothera"),
    Atlantic_Stanley( (short) 246, "Atlantic/Stanley"),
    BET( (short) 247, "BET"),
    Brazil_East( (short) 248, "Brazil/East"),
    Etc_GMTp3( (short) 249, "Etc/GMT+3"),
    America_Noronha( (short) 250, "America/Noronha"),
    Atlantic_South_Georgia( (short) 251, "Atlantic/South_Georgia"),
    Brazil_DeNoronha( (short) 252, "Brazil/DeNoronha"),
    Etc_GMTp2( (short) 253, "Etc/GMT+2"),
    America_Scoresbysund( (short) 254, "America/Scoresbysund"),
    Atlantic_Azores( (short) 255, "Atlantic/Azores"),
    Atlantic_Cape_Verde( (short) 256, "Atlantic/Cape_Verde"),
    Etc_GMTp1( (short) 257, "Etc/GMT+1"),
    Africa_Abidjan( (short) 258, "Africa/Abidjan"),
    Africa_Accra( (short) 259, "Africa/Accra"),
    Africa_Bamako( (short) 260, "Africa/Bamako"),
    Africa_Banjul( (short) 261, "Africa/Banjul"),
    Africa_Bissau( (short) 262, "Africa/Bissau"),
    Africa_Casablanca( (short) 263, "Africa/Casablanca"),
    Africa_Conakry( (short) 264, "Africa/Conakry"),
    Africa_Dakar( (short) 265, "Africa/Dakar"),
    Africa_El_Aaiun( (short) 266, "Africa/El_Aaiun"),
    Africa_Freetown( (short) 267, "Africa/Freetown"),
    Africa_Lome( (short) 268, "Africa/Lome"),
    Africa_Monrovia( (short) 269, "Africa/Monrovia"),
    Africa_Nouakchott( (short) 270, "Africa/Nouakchott"),
    Africa_Ouagadougou( (short) 271, "Africa/Ouagadougou"),
    /**
     * Several distinct IDs here (Etc/GMT, Etc/GMT+0, Etc/GMT-0, Etc/GMT0, Etc/UTC, GMT, UTC, Zulu
     * and others) each get their own code. getCode(String) returns the code of the exact string
     * given, so two different codes can describe zones with the same offset. Comparing codes
     * therefore tests whether the IDs are identical, not whether the offsets are equal.
     */
    Africa_Sao_Tome( (short) 272, "Africa/Sao_Tome"),
    /**
     * Etc_GMTp0 and Etc_GMTm0 differ only in the sign letter. Both IDs denote a zero offset, yet
     * they keep separate codes (283 and 284).
     */
    Africa_Timbuktu( (short) 273, "Africa/Timbuktu"),
    America_Danmarkshavn( (short) 274, "America/Danmarkshavn"),
    Atlantic_Canary( (short) 275, "Atlantic/Canary"),
    Atlantic_Faeroe( (short) 276, "Atlantic/Faeroe"),
    Atlantic_Faroe( (short) 277, "Atlantic/Faroe"),
    Atlantic_Madeira( (short) 278, "Atlantic/Madeira"),
    Atlantic_Reykjavik( (short) 279, "Atlantic/Reykjavik"),
    Atlantic_St_Helena( (short) 280, "Atlantic/St_Helena"),
    Eire( (short) 281, "Eire"),
    Etc_GMT( (short) 282, "Etc/GMT"),
    Etc_GMTp0( (short) 283, "Etc/GMT+0"),
    Etc_GMTm0( (short) 284, "Etc/GMT-0"),
    Etc_GMT0( (short) 285, "Etc/GMT0"),
    Etc_Greenwich( (short) 286, "Etc/Greenwich"),
    Etc_UCT( (short) 287, "Etc/UCT"),
    Etc_UTC( (short) 288, "Etc/UTC"),
    Etc_Universal( (short) 289, "Etc/Universal"),
    Etc_Zulu( (short) 290, "Etc/Zulu"),
    Europe_Belfast( (short) 291, "Europe/Belfast"),
    Europe_Dublin( (short) 292, "Europe/Dublin"),
    Europe_Guernsey( (short) 293, "Europe/Guernsey"),
    Europe_Isle_of_Man( (short) 294, "Europe/Isle_of_Man"),
    Europe_Jersey( (short) 295, "Europe/Jersey"),
    Europe_Lisbon( (short) 296, "Europe/Lisbon"),
    Europe_London( (short) 297, "Europe/London"),
    GB( (short) 298, "GB"),
    GBmEire( (short) 299, "GB-Eire"),
    GMT( (short) 300, "GMT"),
    GMT0( (short) 301, "GMT0"),
    Greenwich( (short) 302, "Greenwich"),
    Iceland( (short) 303, "Iceland"),
    Portugal( (short) 304, "Portugal"),
    UCT( (short) 305, "UCT"),
    UTC( (short) 306, "UTC"),
    Universal( (short) 307, "Universal"),
    WET( (short) 308, "WET"),
    Zulu( (short) 309, "Zulu"),
    Africa_Algiers( (short) 310, "Africa/Algiers"),
    Africa_Bangui( (short) 311, "Africa/Bangui"),
    Africa_Brazzaville( (short) 312, "Africa/Brazzaville"),
    Africa_Ceuta( (short) 313, "Africa/Ceuta"),
    Africa_Douala( (short) 314, "Africa/Douala"),
    Africa_Kinshasa( (short) 315, "Africa/Kinshasa"),
    Africa_Lagos( (short) 316, "Africa/Lagos"),
    Africa_Libreville( (short) 317, "Africa/Libreville"),
    Africa_Luanda( (short) 318, "Africa/Luanda"),
    /**
     * Etc/GMT-1 is the first entry ahead of UTC. Because the sign is inverted, getOffset here
     * yields +3,600,000, not -3,600,000.
     */
    Africa_Malabo( (short) 319, "Africa/Malabo"),
    Africa_Ndjamena( (short) 320, "Africa/Ndjamena"),
    Africa_Niamey( (short) 321, "Africa/Niamey"),
    Africa_PortomNovo( (short) 322, "Africa/Porto-Novo"),
    Africa_Tunis( (short) 323, "Africa/Tunis"),
    Africa_Windhoek( (short) 324, "Africa/Windhoek"),
    Arctic_Longyearbyen( (short) 325, "Arctic/Longyearbyen"),
    Atlantic_Jan_Mayen( (short) 326, "Atlantic/Jan_Mayen"),
    CET( (short) 327, "CET"),
    ECT( (short) 328, "ECT"),
    Etc_GMTm1( (short) 329, "Etc/GMT-1"),
    Europe_Amsterdam( (short) 330, "Europe/Amsterdam"),
    Europe_Andorra( (short) 331, "Europe/Andorra"),
    Europe_Belgrade( (short) 332, "Europe/Belgrade"),
    Europe_Berlin( (short) 333, "Europe/Berlin"),
    Europe_Bratislava( (short) 334, "Europe/Bratislava"),
    Europe_Brussels( (short) 335, "Europe/Brussels"),
    Europe_Budapest( (short) 336, "Europe/Budapest"),
    Europe_Copenhagen( (short) 337, "Europe/Copenhagen"),
    Europe_Gibraltar( (short) 338, "Europe/Gibraltar"),
    Europe_Ljubljana( (short) 339, "Europe/Ljubljana"),
    Europe_Luxembourg( (short) 340, "Europe/Luxembourg"),
    Europe_Madrid( (short) 341, "Europe/Madrid"),
    Europe_Malta( (short) 342, "Europe/Malta"),
    Europe_Monaco( (short) 343, "Europe/Monaco"),
    Europe_Oslo( (short) 344, "Europe/Oslo"),
    Europe_Paris( (short) 345, "Europe/Paris"),
    Europe_Podgorica( (short) 346, "Europe/Podgorica"),
    Europe_Prague( (short) 347, "Europe/Prague"),
    Europe_Rome( (short) 348, "Europe/Rome"),
    Europe_San_Marino( (short) 349, "Europe/San_Marino"),
    Europe_Sarajevo( (short) 350, "Europe/Sarajevo"),
    Europe_Skopje( (short) 351, "Europe/Skopje"),
    Europe_Stockholm( (short) 352, "Europe/Stockholm"),
    Europe_Tirane( (short) 353, "Europe/Tirane"),
    Europe_Vaduz( (short) 354, "Europe/Vaduz"),
    Europe_Vatican( (short) 355, "Europe/Vatican"),
    Europe_Vienna( (short) 356, "Europe/Vienna"),
    Europe_Warsaw( (short) 357, "Europe/Warsaw"),
    Europe_Zagreb( (short) 358, "Europe/Zagreb"),
    Europe_Zurich( (short) 359, "Europe/Zurich"),
    MET( (short) 360, "MET"),
    Poland( (short) 361, "Poland"),
    ART( (short) 362, "ART"),
    Africa_Blantyre( (short) 363, "Africa/Blantyre"),
    Africa_Bujumbura( (short) 364, "Africa/Bujumbura"),
    Africa_Cairo( (short) 365, "Africa/Cairo"),
    Africa_Gaborone( (short) 366, "Africa/Gaborone"),
    Africa_Harare( (short) 367, "Africa/Harare"),
    Africa_Johannesburg( (short) 368, "Africa/Johannesburg"),
    Africa_Kigali( (short) 369, "Africa/Kigali"),
    Africa_Lubumbashi( (short) 370, "Africa/Lubumbashi"),
    Africa_Lusaka( (short) 371, "Africa/Lusaka"),
    Africa_Maputo( (short) 372, "Africa/Maputo"),
    Africa_Maseru( (short) 373, "Africa/Maseru"),
    Africa_Mbabane( (short) 374, "Africa/Mbabane"),
    Africa_Tripoli( (short) 375, "Africa/Tripoli"),
    Asia_Amman( (short) 376, "Asia/Amman"),
    Asia_Beirut( (short) 377, "Asia/Beirut"),
    Asia_Damascus( (short) 378, "Asia/Damascus"),
    Asia_Gaza( (short) 379, "Asia/Gaza"),
    Asia_Hebron( (short) 380, "Asia/Hebron"),
    Asia_Istanbul( (short) 381, "Asia/Istanbul"),
    Asia_Jerusalem( (short) 382, "Asia/Jerusalem"),
    Asia_Nicosia( (short) 383, "Asia/Nicosia"),
    Asia_Tel_Aviv( (short) 384, "Asia/Tel_Aviv"),
    CAT( (short) 385, "CAT"),
    EET( (short) 386, "EET"),
    Egypt( (short) 387, "Egypt"),
    Etc_GMTm2( (short) 388, "Etc/GMT-2"),
    Europe_Athens( (short) 389, "Europe/Athens"),
    Europe_Bucharest( (short) 390, "Europe/Bucharest"),
    Europe_Chisinau( (short) 391, "Europe/Chisinau"),
    Europe_Helsinki( (short) 392, "Europe/Helsinki"),
    Europe_Istanbul( (short) 393, "Europe/Istanbul"),
    Europe_Kiev( (short) 394, "Europe/Kiev"),
    Europe_Mariehamn( (short) 395, "Europe/Mariehamn"),
    Europe_Nicosia( (short) 396, "Europe/Nicosia"),
    Europe_Riga( (short) 397, "Europe/Riga"),
    Europe_Simferopol( (short) 398, "Europe/Simferopol"),
    Europe_Sofia( (short) 399, "Europe/Sofia"),
    Europe_Tallinn( (short) 400, "Europe/Tallinn"),
    Europe_Tiraspol( (short) 401, "Europe/Tiraspol"),
    Europe_Uzhgorod( (short) 402, "Europe/Uzhgorod"),
    Europe_Vilnius( (short) 403, "Europe/Vilnius"),
    Europe_Zaporozhye( (short) 404, "Europe/Zaporozhye"),
    Israel( (short) 405, "Israel"),
    Libya( (short) 406, "Libya"),
    Turkey( (short) 407, "Turkey"),
    Africa_Addis_Ababa( (short) 408, "Africa/Addis_Ababa"),
    Africa_Asmara( (short) 409, "Africa/Asmara"),
    Africa_Asmera( (short) 410, "Africa/Asmera"),
    Africa_Dar_es_Salaam( (short) 411, "Africa/Dar_es_Salaam"),
    Africa_Djibouti( (short) 412, "Africa/Djibouti"),
    Africa_Juba( (short) 413, "Africa/Juba"),
    Africa_Kampala( (short) 414, "Africa/Kampala"),
    Africa_Khartoum( (short) 415, "Africa/Khartoum"),
    Africa_Mogadishu( (short) 416, "Africa/Mogadishu"),
    Africa_Nairobi( (short) 417, "Africa/Nairobi"),
    Antarctica_Syowa( (short) 418, "Antarctica/Syowa"),
    Asia_Aden( (short) 419, "Asia/Aden"),
    Asia_Baghdad( (short) 420, "Asia/Baghdad"),
    Asia_Bahrain( (short) 421, "Asia/Bahrain"),
    Asia_Kuwait( (short) 422, "Asia/Kuwait"),
    Asia_Qatar( (short) 423, "Asia/Qatar"),
    Asia_Riyadh( (short) 424, "Asia/Riyadh"),
    EAT( (short) 425, "EAT"),
    Etc_GMTm3( (short) 426, "Etc/GMT-3"),
    Europe_Kaliningrad( (short) 427, "Europe/Kaliningrad"),
    Europe_Minsk( (short) 428, "Europe/Minsk"),
    Indian_Antananarivo( (short) 429, "Indian/Antananarivo"),
    Indian_Comoro( (short) 430, "Indian/Comoro"),
    Indian_Mayotte( (short) 431, "Indian/Mayotte"),
    /**
     * Each of these entries is handled like any other: its ID is matched exactly by
     * getCode(String) and passed unchanged to TimeZone.getTimeZone by getOffset.
     */
    Asia_Riyadh87( (short) 432, "Asia/Riyadh87"),
    Asia_Riyadh88( (short) 433, "Asia/Riyadh88"),
    Asia_Riyadh89( (short) 434, "Asia/Riyadh89"),
    Mideast_Riyadh87( (short) 435, "Mideast/Riyadh87"),
    Mideast_Riyadh88( (short) 436, "Mideast/Riyadh88"),
    Mideast_Riyadh89( (short) 437, "Mideast/Riyadh89"),
    Asia_Tehran( (short) 438, "Asia/Tehran"),
    Iran( (short) 439, "Iran"),
    Asia_Baku( (short) 440, "Asia/Baku"),
    Asia_Dubai( (short) 441, "Asia/Dubai"),
    Asia_Muscat( (short) 442, "Asia/Muscat"),
    Asia_Tbilisi( (short) 443, "Asia/Tbilisi"),
    Asia_Yerevan( (short) 444, "Asia/Yerevan"),
    Etc_GMTm4( (short) 445, "Etc/GMT-4"),
    Europe_Moscow( (short) 446, "Europe/Moscow"),
    Europe_Samara( (short) 447, "Europe/Samara"),
    Europe_Volgograd( (short) 448, "Europe/Volgograd"),
    Indian_Mahe( (short) 449, "Indian/Mahe"),
    Indian_Mauritius( (short) 450, "Indian/Mauritius"),
    Indian_Reunion( (short) 451, "Indian/Reunion"),
    NET( (short) 452, "NET"),
    WmSU( (short) 453, "W-SU"),
    Asia_Kabul( (short) 454, "Asia/Kabul"),
    Antarctica_Mawson( (short) 455, "Antarctica/Mawson"),
    Asia_Aqtau( (short) 456, "Asia/Aqtau"),
    Asia_Aqtobe( (short) 457, "Asia/Aqtobe"),
    Asia_Ashgabat( (short) 458, "Asia/Ashgabat"),
    Asia_Ashkhabad( (short) 459, "Asia/Ashkhabad"),
    Asia_Dushanbe( (short) 460, "Asia/Dushanbe"),
    Asia_Karachi( (short) 461, "Asia/Karachi"),
    Asia_Oral( (short) 462, "Asia/Oral"),
    Asia_Samarkand( (short) 463, "Asia/Samarkand"),
    Asia_Tashkent( (short) 464, "Asia/Tashkent"),
    Etc_GMTm5( (short) 465, "Etc/GMT-5"),
    Indian_Kerguelen( (short) 466, "Indian/Kerguelen"),
    Indian_Maldives( (short) 467, "Indian/Maldives"),
    PLT( (short) 468, "PLT"),
    Asia_Calcutta( (short) 469, "Asia/Calcutta"),
    Asia_Colombo( (short) 470, "Asia/Colombo"),
    Asia_Kolkata( (short) 471, "Asia/Kolkata"),
    IST( (short) 472, "IST"),
    Asia_Kathmandu( (short) 473, "Asia/Kathmandu"),
    Asia_Katmandu( (short) 474, "Asia/Katmandu"),
    Antarctica_Vostok( (short) 475, "Antarctica/Vostok"),
    Asia_Almaty( (short) 476, "Asia/Almaty"),
    Asia_Bishkek( (short) 477, "Asia/Bishkek"),
    Asia_Dacca( (short) 478, "Asia/Dacca"),
    Asia_Dhaka( (short) 479, "Asia/Dhaka"),
    Asia_Qyzylorda( (short) 480, "Asia/Qyzylorda"),
    Asia_Thimbu( (short) 481, "Asia/Thimbu"),
    Asia_Thimphu( (short) 482, "Asia/Thimphu"),
    Asia_Yekaterinburg( (short) 483, "Asia/Yekaterinburg"),
    BST( (short) 484, "BST"),
    Etc_GMTm6( (short) 485, "Etc/GMT-6"),
    Indian_Chagos( (short) 486, "Indian/Chagos"),
    Asia_Rangoon( (short) 487, "Asia/Rangoon"),
    Indian_Cocos( (short) 488, "Indian/Cocos"),
    Antarctica_Davis( (short) 489, "Antarctica/Davis"),
    Asia_Bangkok( (short) 490, "Asia/Bangkok"),
    Asia_Ho_Chi_Minh( (short) 491, "Asia/Ho_Chi_Minh"),
    Asia_Hovd( (short) 492, "Asia/Hovd"),
    Asia_Jakarta( (short) 493, "Asia/Jakarta"),
    Asia_Novokuznetsk( (short) 494, "Asia/Novokuznetsk"),
    Asia_Novosibirsk( (short) 495, "Asia/Novosibirsk"),
    Asia_Omsk( (short) 496, "Asia/Omsk"),
    Asia_Phnom_Penh( (short) 497, "Asia/Phnom_Penh"),
    Asia_Pontianak( (short) 498, "Asia/Pontianak"),
    Asia_Saigon( (short) 499, "Asia/Saigon"),
    Asia_Vientiane( (short) 500, "Asia/Vientiane"),
    Etc_GMTm7( (short) 501, "Etc/GMT-7"),
    Indian_Christmas( (short) 502, "Indian/Christmas"),
    VST( (short) 503, "VST"),
    Antarctica_Casey( (short) 504, "Antarctica/Casey"),
    Asia_Brunei( (short) 505, "Asia/Brunei"),
    Asia_Choibalsan( (short) 506, "Asia/Choibalsan"),
    Asia_Chongqing( (short) 507, "Asia/Chongqing"),
    Asia_Chungking( (short) 508, "Asia/Chungking"),
    Asia_Harbin( (short) 509, "Asia/Harbin"),
    Asia_Hong_Kong( (short) 510, "Asia/Hong_Kong"),
    Asia_Kashgar( (short) 511, "Asia/Kashgar"),
    Asia_Krasnoyarsk( (short) 512, "Asia/Krasnoyarsk"),
    Asia_Kuala_Lumpur( (short) 513, "Asia/Kuala_Lumpur"),
    Asia_Kuching( (short) 514, "Asia/Kuching"),
    Asia_Macao( (short) 515, "Asia/Macao"),
    Asia_Macau( (short) 516, "Asia/Macau"),
    Asia_Makassar( (short) 517, "Asia/Makassar"),
    Asia_Manila( (short) 518, "Asia/Manila"),
    Asia_Shanghai( (short) 519, "Asia/Shanghai"),
    Asia_Singapore( (short) 520, "Asia/Singapore"),
    Asia_Taipei( (short) 521, "Asia/Taipei"),
    Asia_Ujung_Pandang( (short) 522, "Asia/Ujung_Pandang"),
    Asia_Ulaanbaatar( (short) 523, "Asia/Ulaanbaatar"),
    Asia_Ulan_Bator( (short) 524, "Asia/Ulan_Bator"),
    Asia_Urumqi( (short) 525, "Asia/Urumqi"),
    Australia_Perth( (short) 526, "Australia/Perth"),
    Australia_West( (short) 527, "Australia/West"),
    CTT( (short) 528, "CTT"),
    Etc_GMTm8( (short) 529, "Etc/GMT-8"),
    Hongkong( (short) 530, "Hongkong"),
    PRC( (short) 531, "PRC"),
    Singapore( (short) 532, "Singapore"),
    Australia_Eucla( (short) 533, "Australia/Eucla"),
    Asia_Dili( (short) 534, "Asia/Dili"),
    Asia_Irkutsk( (short) 535, "Asia/Irkutsk"),
    Asia_Jayapura( (short) 536, "Asia/Jayapura"),
    Asia_Pyongyang( (short) 537, "Asia/Pyongyang"),
    Asia_Seoul( (short) 538, "Asia/Seoul"),
    Asia_Tokyo( (short) 539, "Asia/Tokyo"),
    Etc_GMTm9( (short) 540, "Etc/GMT-9"),
    JST( (short) 541, "JST"),
    Japan( (short) 542, "Japan"),
    Pacific_Palau( (short) 543, "Pacific/Palau"),
    ROK( (short) 544, "ROK"),
    ACT( (short) 545, "ACT"),
    Australia_Adelaide( (short) 546, "Australia/Adelaide"),
    Australia_Broken_Hill( (short) 547, "Australia/Broken_Hill"),
    Australia_Darwin( (short) 548, "Australia/Darwin"),
    Australia_North( (short) 549, "Australia/North"),
    Australia_South( (short) 550, "Australia/South"),
    Australia_Yancowinna( (short) 551, "Australia/Yancowinna"),
    AET( (short) 552, "AET"),
    Antarctica_DumontDUrville( (short) 553, "Antarctica/DumontDUrville"),
    Asia_Yakutsk( (short) 554, "Asia/Yakutsk"),
    Australia_ACT( (short) 555, "Australia/ACT"),
    Australia_Brisbane( (short) 556, "Australia/Brisbane"),
    Australia_Canberra( (short) 557, "Australia/Canberra"),
    Australia_Currie( (short) 558, "Australia/Currie"),
    Australia_Hobart( (short) 559, "Australia/Hobart"),
    Australia_Lindeman( (short) 560, "Australia/Lindeman"),
    Australia_Melbourne( (short) 561, "Australia/Melbourne"),
    Australia_NSW( (short) 562, "Australia/NSW"),
    Australia_Queensland( (short) 563, "Australia/Queensland"),
    Australia_Sydney( (short) 564, "Australia/Sydney"),
    Australia_Tasmania( (short) 565, "Australia/Tasmania"),
    Australia_Victoria( (short) 566, "Australia/Victoria"),
    Etc_GMTm10( (short) 567, "Etc/GMT-10"),
    Pacific_Chuuk( (short) 568, "Pacific/Chuuk"),
    Pacific_Guam( (short) 569, "Pacific/Guam"),
    Pacific_Port_Moresby( (short) 570, "Pacific/Port_Moresby"),
    Pacific_Saipan( (short) 571, "Pacific/Saipan"),
    Pacific_Truk( (short) 572, "Pacific/Truk"),
    Pacific_Yap( (short) 573, "Pacific/Yap"),
    Australia_LHI( (short) 574, "Australia/LHI"),
    Australia_Lord_Howe( (short) 575, "Australia/Lord_Howe"),
    Antarctica_Macquarie( (short) 576, "Antarctica/Macquarie"),
    Asia_Sakhalin( (short) 577, "Asia/Sakhalin"),
    Asia_Vladivostok( (short) 578, "Asia/Vladivostok"),
    Etc_GMTm11( (short) 579, "Etc/GMT-11"),
    Pacific_Efate( (short) 580, "Pacific/Efate"),
    Pacific_Guadalcanal( (short) 581, "Pacific/Guadalcanal"),
    Pacific_Kosrae( (short) 582, "Pacific/Kosrae"),
    Pacific_Noumea( (short) 583, "Pacific/Noumea"),
    Pacific_Pohnpei( (short) 584, "Pacific/Pohnpei"),
    Pacific_Ponape( (short) 585, "Pacific/Ponape"),
    SST( (short) 586, "SST"),
    Pacific_Norfolk( (short) 587, "Pacific/Norfolk"),
    Antarctica_McMurdo( (short) 588, "Antarctica/McMurdo"),
    Antarctica_South_Pole( (short) 589, "Antarctica/South_Pole"),
    Asia_Anadyr( (short) 590, "Asia/Anadyr"),
    Asia_Kamchatka( (short) 591, "Asia/Kamchatka"),
    Asia_Magadan( (short) 592, "Asia/Magadan"),
    Etc_GMTm12( (short) 593, "Etc/GMT-12"),
    Kwajalein( (short) 594, "Kwajalein"),
    NST( (short) 595, "NST"),
    NZ( (short) 596, "NZ"),
    Pacific_Auckland( (short) 597, "Pacific/Auckland"),
    Pacific_Fiji( (short) 598, "Pacific/Fiji"),
    Pacific_Funafuti( (short) 599, "Pacific/Funafuti"),
    Pacific_Kwajalein( (short) 600, "Pacific/Kwajalein"),
    Pacific_Majuro( (short) 601, "Pacific/Majuro"),
    Pacific_Nauru( (short) 602, "Pacific/Nauru"),
    Pacific_Tarawa( (short) 603, "Pacific/Tarawa"),
    Pacific_Wake( (short) 604, "Pacific/Wake"),
    Pacific_Wallis( (short) 605, "Pacific/Wallis"),
    /**
     * "NZ-CHAT" follows the same hyphen-to-'m' rule as the other names, giving NZmCHAT.
     */
    NZmCHAT( (short) 606, "NZ-CHAT"),
    Pacific_Chatham( (short) 607, "Pacific/Chatham"),
    Etc_GMTm13( (short) 608, "Etc/GMT-13"),
    MIT( (short) 609, "MIT"),
    Pacific_Apia( (short) 610, "Pacific/Apia"),
    Pacific_Enderbury( (short) 611, "Pacific/Enderbury"),
    Pacific_Tongatapu( (short) 612, "Pacific/Tongatapu"),
    /**
     * Etc/GMT-14 is the last Etc entry and the furthest ahead of UTC. With the inverted sign,
     * getOffset returns 14 × 3,600,000 = 50,400,000 for this constant.
     */
    Etc_GMTm14( (short) 613, "Etc/GMT-14"),
    Pacific_Fakaofo( (short) 614, "Pacific/Fakaofo"),
    /**
     * This is the last regular constant and holds the highest regular code, 615. Codes 616 to 999
     * are not assigned to anything, and the fallback constant declared next uses 1000. Any of
     * those unused codes therefore comes back from get(int) as the fallback.
     */
    Pacific_Kiritimati( (short) 615, "Pacific/Kiritimati"),
	
	// Default Time Zone.
	Unknown( (short) 1000, "Unknown");
    
    /**
     * The numeric key for this constant. It is assigned only in the constructor and read by
     * getCode() and by both static lookups. Each literal above is cast with (short) because Java
     * does not narrow an int argument to short in a constructor call.
     */
    private short code;
    /**
     * The ID string for this constant. It is passed unchanged to TimeZone.getTimeZone and compared
     * with String.equals, so matching is exact and case-sensitive.
     */
    private String timeZoneCode;
    
    /**
     * Runs once per constant while the enum class initialises, which is why the fields hold their
     * final values before any lookup can run.
     */
    private TimeZoneEnum(short code, String timeZoneCode) {
        this.code = code;
        this.timeZoneCode = timeZoneCode;

    }

    /**
     * Returns the stored short. Callers that keep this value can recover the constant with
     * get(int), where the short is widened to int for the comparison.
     */
    public short getCode()
    {
        return this.code;
    }
    
    /**
     * Returns the exact ID string given in the declaration. For the fallback constant this is
     * "Unknown".
     */
    public String getTimeZoneCode()
    {
        return this.timeZoneCode;
    }
     
    /**
     * Computes this constant's current UTC offset in milliseconds. The value depends only on this
     * constant's ID and the system clock at the moment of the call. In zones with daylight saving,
     * calls made in different seasons can return different values. For example, Etc/GMT-1 always
     * gives 3,600,000 and Etc/GMT+12 always gives -43,200,000.
     */
    public long getOffset(int code)
    {
        // TimeZone.getTimeZone returns the GMT zone for an ID the running JDK does not recognise,
        // so such an ID yields 0 instead of an exception. TimeZone.getOffset(long) returns an int,
        // which is widened to the declared long.
        return TimeZone.getTimeZone(this.timeZoneCode).getOffset(System.currentTimeMillis());
    }

    /**
     * Finds the constant with the given numeric code, typically one obtained earlier from
     * getCode(). For example, get(282) returns Etc_GMT, get(0) returns Etc_GMTp12, and get(700) or
     * get(-5) returns the fallback constant.
     */
    public static TimeZoneEnum get(int code)
    {
        // values() returns a fresh copy of the constant array on each call. The search is a linear
        // scan over all 617 constants, and the first constant whose code matches is returned.
        for (TimeZoneEnum tz : values()) {
            // The short field is widened to int before comparing. An argument outside the short
            // range, such as 70000, therefore matches no constant and falls through to the
            // fallback.
            if(tz.code == code)
            {
                return tz;
            }
        }
        // Reached only when no constant's code matches. get(1000) also returns the fallback, but
        // through the loop, because 1000 is that constant's own code. A caller therefore cannot
        // tell an unmatched code from a stored 1000 by the result alone.
        return Unknown;
    }
    
    /**
     * Lists the ID string of every constant, including the fallback, so that callers can show or
     * validate the accepted IDs. Each string in the list can be turned into a code with
     * getCode(String).
     */
    public static List<String> getTimeZoneCodes()
    {
        // A new ArrayList is created on each call, so a caller can add or remove entries without
        // affecting the enum or later calls.
        List<String> tzc = new ArrayList<String>();
        
        // The order follows the declarations, so "Etc/GMT+12" comes first and "Unknown" comes
        // last, making 617 entries in all. Because codes 0 to 615 follow declaration order, list
        // index i holds the ID for code i for every index below 616.
        for( TimeZoneEnum tz : values() )
            tzc.add(tz.getTimeZoneCode());
        
        // The returned list is never empty, because values() always includes at least the fallback
        // constant.
        return tzc;
    }
    
    
    /**
     * Reverse of getTimeZoneCode(): it maps an ID string to its code. For example,
     * getCode("Etc/GMT") returns 282, and get(282).getTimeZoneCode() gives "Etc/GMT" back. An
     * unlisted string such as "utc" (lowercase) or "" returns 1000.
     */
    public static short getCode(String tzc)
    {        
        // A linear scan in declaration order that returns the code of the first constant whose ID
        // matches. If the same ID string were ever declared twice, the earlier constant's code
        // would win.
        for( TimeZoneEnum tz : values() )
            if( tzc.equals(tz.getTimeZoneCode()) )
                return tz.getCode();
               
        // Returned when no ID matches. getCode("Unknown") also yields 1000, because the loop
        // matches the fallback constant's own ID first, so 1000 alone does not show whether the
        // input was listed.
        return (Unknown.getCode());
    }
}
