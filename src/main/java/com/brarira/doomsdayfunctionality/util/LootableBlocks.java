/*
 * Keeps a fixed, ordered list of block identifiers, all in the "doomsday_decoration" namespace,
 * together with a string map and a helper that turns underscore-separated lowercase names into
 * capitalized-word form. The list is built once, when the class is first initialized, and is
 * public and shared by every caller. The map and the helper are private, so only code inside this
 * class can reach them. Nothing here runs per call except the helper, which depends only on its
 * argument and touches neither the list nor the map.
 */
package com.brarira.doomsdayfunctionality.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Every member is static, so callers use the class name directly. No constructor is declared, so
 * Java supplies a public no-argument one, but an instance would carry no state of its own.
 */
public class LootableBlocks {

    /**
     * Arrays.asList returns a fixed-size list backed by an array: get and set work, but add or
     * remove throw UnsupportedOperationException, so the set of entries is fixed at class
     * initialization. The final modifier only fixes the reference; an element could still be
     * replaced through set, and every caller would see it. Order is kept exactly as written, and
     * contains scans the list in that order, comparing entries with ResourceLocation.equals, which
     * matches both namespace and path. A lookup for ("doomsday_decoration", "atm") therefore
     * succeeds, while the same path under any other namespace does not. Every entry is built
     * eagerly here, so an exception from any one constructor call would abort initialization of
     * the whole class.
     */
    public static final List<ResourceLocation> LOOTABLE_BLOCK_RLS = Arrays.asList(
            new ResourceLocation("doomsday_decoration", "atm"),
            new ResourceLocation("doomsday_decoration", "atm_2"),
            new ResourceLocation("doomsday_decoration", "goodsshelves"),
            new ResourceLocation("doomsday_decoration", "goodsshelves_2"),
            new ResourceLocation("doomsday_decoration", "goodsshelves_3"),
            new ResourceLocation("doomsday_decoration", "goodsshelves_4"),
            new ResourceLocation("doomsday_decoration", "goodsshelves_5"),
            new ResourceLocation("doomsday_decoration", "goodsshelves_6"),
            new ResourceLocation("doomsday_decoration", "apecube"),
            new ResourceLocation("doomsday_decoration", "accessorybox_1"),
            new ResourceLocation("doomsday_decoration", "accessorybox_2"),
            new ResourceLocation("doomsday_decoration", "acrate_2"),
            new ResourceLocation("doomsday_decoration", "acrate_3"),
            new ResourceLocation("doomsday_decoration", "acrate"),
            new ResourceLocation("doomsday_decoration", "airdrop"),
            new ResourceLocation("doomsday_decoration", "ambulance_1"),
            new ResourceLocation("doomsday_decoration", "ambulance_2"),
            new ResourceLocation("doomsday_decoration", "ambulance_3"),
            new ResourceLocation("doomsday_decoration", "ammunitionbox"),
            new ResourceLocation("doomsday_decoration", "arcadegame_2"),
            new ResourceLocation("doomsday_decoration", "arcadegame_3"),
            new ResourceLocation("doomsday_decoration", "arcadegame_4"),
            new ResourceLocation("doomsday_decoration", "arcadegame_5"),
            new ResourceLocation("doomsday_decoration", "arcadegame"),
            new ResourceLocation("doomsday_decoration", "barrel"),
            new ResourceLocation("doomsday_decoration", "bathtub"),
            new ResourceLocation("doomsday_decoration", "beaker"),
            new ResourceLocation("doomsday_decoration", "black_jeep_1"),
            new ResourceLocation("doomsday_decoration", "black_jeep_2"),
            new ResourceLocation("doomsday_decoration", "blackluggage"),
            new ResourceLocation("doomsday_decoration", "blackpickuptruck"),
            new ResourceLocation("doomsday_decoration", "blackstationwagon"),
            new ResourceLocation("doomsday_decoration", "blackvan_1"),
            new ResourceLocation("doomsday_decoration", "blackvan_2"),
            new ResourceLocation("doomsday_decoration", "blueluggage"),
            new ResourceLocation("doomsday_decoration", "blue_jeep_1"),
            new ResourceLocation("doomsday_decoration", "blue_jeep_2"),
            new ResourceLocation("doomsday_decoration", "bluepickuptruck"),
            new ResourceLocation("doomsday_decoration", "bluestationwagon"),
            new ResourceLocation("doomsday_decoration", "bluevan_1"),
            new ResourceLocation("doomsday_decoration", "bluevan_2"),
            new ResourceLocation("doomsday_decoration", "bodybag"),
            new ResourceLocation("doomsday_decoration", "book"),
            new ResourceLocation("doomsday_decoration", "bookpile_2"),
            new ResourceLocation("doomsday_decoration", "bookpile"),
            new ResourceLocation("doomsday_decoration", "bottle_2"),
            new ResourceLocation("doomsday_decoration", "bottle"),
            new ResourceLocation("doomsday_decoration", "brown_jeep_1"),
            new ResourceLocation("doomsday_decoration", "brown_jeep_2"),
            new ResourceLocation("doomsday_decoration", "browning_m2"),
            new ResourceLocation("doomsday_decoration", "brownpickuptruck"),
            new ResourceLocation("doomsday_decoration", "bucket"),
            new ResourceLocation("doomsday_decoration", "cabinet_2"),
            new ResourceLocation("doomsday_decoration", "cabinet_3"),
            new ResourceLocation("doomsday_decoration", "cabinet"),
            new ResourceLocation("doomsday_decoration", "cart_2"),
            new ResourceLocation("doomsday_decoration", "cart"),
            new ResourceLocation("doomsday_decoration", "carton_2"),
            new ResourceLocation("doomsday_decoration", "carton_3"),
            new ResourceLocation("doomsday_decoration", "carton"),
            new ResourceLocation("doomsday_decoration", "cashregister"),
            new ResourceLocation("doomsday_decoration", "centrifuge"),
            new ResourceLocation("doomsday_decoration", "chalk"),
            new ResourceLocation("doomsday_decoration", "chemicalprotectiveclothing_2"),
            new ResourceLocation("doomsday_decoration", "chemicalprotectiveclothing"),
            new ResourceLocation("doomsday_decoration", "classroomdesk"),
            new ResourceLocation("doomsday_decoration", "closestool"),
            new ResourceLocation("doomsday_decoration", "coffee"),
            new ResourceLocation("doomsday_decoration", "coffeemachine"),
            new ResourceLocation("doomsday_decoration", "constanttemperatureincubator"),
            new ResourceLocation("doomsday_decoration", "cup_2"),
            new ResourceLocation("doomsday_decoration", "cup"),
            new ResourceLocation("doomsday_decoration", "desk_2"),
            new ResourceLocation("doomsday_decoration", "desk_3"),
            new ResourceLocation("doomsday_decoration", "desk"),
            new ResourceLocation("doomsday_decoration", "discard_white_jeep_1"),
            new ResourceLocation("doomsday_decoration", "discard_white_jeep_2"),
            new ResourceLocation("doomsday_decoration", "discardblackcar_1"),
            new ResourceLocation("doomsday_decoration", "discardblackcar_2"),
            new ResourceLocation("doomsday_decoration", "discardblackjeep_1"),
            new ResourceLocation("doomsday_decoration", "discardblackjeep_2"),
            new ResourceLocation("doomsday_decoration", "discardblackpickuptruck"),
            new ResourceLocation("doomsday_decoration", "discardblackstationwagon"),
            new ResourceLocation("doomsday_decoration", "discardbluecar_1"),
            new ResourceLocation("doomsday_decoration", "discardbluecar_2"),
            new ResourceLocation("doomsday_decoration", "discardbluejeep_1"),
            new ResourceLocation("doomsday_decoration", "discardbluejeep_2"),
            new ResourceLocation("doomsday_decoration", "discardbluepickuptruck"),
            new ResourceLocation("doomsday_decoration", "discardbluestationwagon"),
            new ResourceLocation("doomsday_decoration", "discardbrownjeep_1"),
            new ResourceLocation("doomsday_decoration", "discardbrownjeep_2"),
            new ResourceLocation("doomsday_decoration", "discardbrownpickuptruck"),
            new ResourceLocation("doomsday_decoration", "discardgreencar_1"),
            new ResourceLocation("doomsday_decoration", "discardgreencar_2"),
            new ResourceLocation("doomsday_decoration", "discardgreenjeep_1"),
            new ResourceLocation("doomsday_decoration", "discardgreenjeep_2"),
            new ResourceLocation("doomsday_decoration", "discardgreenpickuptruck"),
            new ResourceLocation("doomsday_decoration", "discardgreenstationwagon"),
            new ResourceLocation("doomsday_decoration", "discardgreycar_1"),
            new ResourceLocation("doomsday_decoration", "discardgreycar_2"),
            new ResourceLocation("doomsday_decoration", "discardgreyjeep_1"),
            new ResourceLocation("doomsday_decoration", "discardgreyjeep_2"),
            new ResourceLocation("doomsday_decoration", "discardgreypickuptruck"),
            new ResourceLocation("doomsday_decoration", "discardgreystationwagon"),
            new ResourceLocation("doomsday_decoration", "discardkhakicar_1"),
            new ResourceLocation("doomsday_decoration", "discardkhakicar_2"),
            new ResourceLocation("doomsday_decoration", "discardkhakistationwagon"),
            new ResourceLocation("doomsday_decoration", "discardpolicecar_1"),
            new ResourceLocation("doomsday_decoration", "discardpolicecar_2"),
            new ResourceLocation("doomsday_decoration", "discardpolicecar_3"),
            new ResourceLocation("doomsday_decoration", "discardpolicecar_4"),
            new ResourceLocation("doomsday_decoration", "discardredcar_1"),
            new ResourceLocation("doomsday_decoration", "discardredcar_2"),
            new ResourceLocation("doomsday_decoration", "discardredjeep_1"),
            new ResourceLocation("doomsday_decoration", "discardredjeep_2"),
            new ResourceLocation("doomsday_decoration", "discardredpickuptruck"),
            new ResourceLocation("doomsday_decoration", "discardredstationwagon"),
            new ResourceLocation("doomsday_decoration", "discardwhitecar_1"),
            new ResourceLocation("doomsday_decoration", "discardwhitecar_2"),
            new ResourceLocation("doomsday_decoration", "discardwhitepickuptruck"),
            new ResourceLocation("doomsday_decoration", "discardwhitestationwagon"),
            new ResourceLocation("doomsday_decoration", "dolly"),
            new ResourceLocation("doomsday_decoration", "draw_2"),
            new ResourceLocation("doomsday_decoration", "draw_3"),
            new ResourceLocation("doomsday_decoration", "draw_4"),
            new ResourceLocation("doomsday_decoration", "draw_5"),
            new ResourceLocation("doomsday_decoration", "draw"),
            new ResourceLocation("doomsday_decoration", "drug"),
            new ResourceLocation("doomsday_decoration", "electricoven"),
            new ResourceLocation("doomsday_decoration", "emptytesttuberack"),
            new ResourceLocation("doomsday_decoration", "firstaidkit"),
            new ResourceLocation("doomsday_decoration", "foodstand_1"),
            new ResourceLocation("doomsday_decoration", "foodstand_2"),
            new ResourceLocation("doomsday_decoration", "foodstand_3"),
            new ResourceLocation("doomsday_decoration", "forklifttruck"),
            new ResourceLocation("doomsday_decoration", "freezer"),
            new ResourceLocation("doomsday_decoration", "fridge_2"),
            new ResourceLocation("doomsday_decoration", "fridge"),
            new ResourceLocation("doomsday_decoration", "front_blue_sedan"),
            new ResourceLocation("doomsday_decoration", "frontblacksedan"),
            new ResourceLocation("doomsday_decoration", "frontgraysedan"),
            new ResourceLocation("doomsday_decoration", "frontgreensedan"),
            new ResourceLocation("doomsday_decoration", "frontkhakisedan"),
            new ResourceLocation("doomsday_decoration", "frontredsedan"),
            new ResourceLocation("doomsday_decoration", "frontwhitesedan"),
            new ResourceLocation("doomsday_decoration", "gasstation"),
            new ResourceLocation("doomsday_decoration", "gastank"),
            new ResourceLocation("doomsday_decoration", "generator"),
            new ResourceLocation("doomsday_decoration", "fixedgenerator"),
            new ResourceLocation("doomsday_decoration", "glassware"),
            new ResourceLocation("doomsday_decoration", "grill"),
            new ResourceLocation("doomsday_decoration", "green_hummer_1"),
            new ResourceLocation("doomsday_decoration", "green_hummer_2"),
            new ResourceLocation("doomsday_decoration", "green_hummer_3"),
            new ResourceLocation("doomsday_decoration", "green_hummer_4"),
            new ResourceLocation("doomsday_decoration", "green_hummer_5"),
            new ResourceLocation("doomsday_decoration", "green_hummer_6"),
            new ResourceLocation("doomsday_decoration", "green_hummer_7"),
            new ResourceLocation("doomsday_decoration", "green_hummer_8"),
            new ResourceLocation("doomsday_decoration", "green_hummer_9"),
            new ResourceLocation("doomsday_decoration", "green_jeep_1"),
            new ResourceLocation("doomsday_decoration", "green_jeep_2"),
            new ResourceLocation("doomsday_decoration", "greenluggage"),
            new ResourceLocation("doomsday_decoration", "greenpickuptruck"),
            new ResourceLocation("doomsday_decoration", "greentravelcar"),
            new ResourceLocation("doomsday_decoration", "greenvan_1"),
            new ResourceLocation("doomsday_decoration", "greenvan_2"),
            new ResourceLocation("doomsday_decoration", "grey_jeep_1"),
            new ResourceLocation("doomsday_decoration", "grey_jeep_2"),
            new ResourceLocation("doomsday_decoration", "greyluggage"),
            new ResourceLocation("doomsday_decoration", "greypickuptruck"),
            new ResourceLocation("doomsday_decoration", "greyvan_1"),
            new ResourceLocation("doomsday_decoration", "greyvan_2"),
            new ResourceLocation("doomsday_decoration", "greywagon"),
            new ResourceLocation("doomsday_decoration", "hangingclothes"),
            new ResourceLocation("doomsday_decoration", "host_2"),
            new ResourceLocation("doomsday_decoration", "host"),
            new ResourceLocation("doomsday_decoration", "indoorgarbagebin"),
            new ResourceLocation("doomsday_decoration", "insulationcabinet"),
            new ResourceLocation("doomsday_decoration", "jar"),
            new ResourceLocation("doomsday_decoration", "kettle"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_1"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_2"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_3"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_4"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_5"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_6"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_7"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_8"),
            new ResourceLocation("doomsday_decoration", "khaki_hummer_9"),
            new ResourceLocation("doomsday_decoration", "khakiluggage"),
            new ResourceLocation("doomsday_decoration", "khakistationwagon"),
            new ResourceLocation("doomsday_decoration", "knapsack"),
            new ResourceLocation("doomsday_decoration", "lockers"),
            new ResourceLocation("doomsday_decoration", "luggage"),
            new ResourceLocation("doomsday_decoration", "mailbox_1"),
            new ResourceLocation("doomsday_decoration", "mailbox_2"),
            new ResourceLocation("doomsday_decoration", "medicalbox"),
            new ResourceLocation("doomsday_decoration", "metalcabinet"),
            new ResourceLocation("doomsday_decoration", "metaldrawer"),
            new ResourceLocation("doomsday_decoration", "mortarmissile"),
            new ResourceLocation("doomsday_decoration", "officedrawers_1"),
            new ResourceLocation("doomsday_decoration", "officedrawers_2"),
            new ResourceLocation("doomsday_decoration", "oildrum"),
            new ResourceLocation("doomsday_decoration", "oiltank"),
            new ResourceLocation("doomsday_decoration", "oiltank_2"),
            new ResourceLocation("doomsday_decoration", "popcornpopper"),
            new ResourceLocation("doomsday_decoration", "printer"),
            new ResourceLocation("doomsday_decoration", "rear_blue_sedan"),
            new ResourceLocation("doomsday_decoration", "rearblacksedan"),
            new ResourceLocation("doomsday_decoration", "reargraysedan"),
            new ResourceLocation("doomsday_decoration", "reargreensedan"),
            new ResourceLocation("doomsday_decoration", "rearkhakisedan"),
            new ResourceLocation("doomsday_decoration", "rearredsedan"),
            new ResourceLocation("doomsday_decoration", "rearwhitesedan"),
            new ResourceLocation("doomsday_decoration", "redluggage"),
            new ResourceLocation("doomsday_decoration", "safe"),
            new ResourceLocation("doomsday_decoration", "shelf_3"),
            new ResourceLocation("doomsday_decoration", "shelf_4"),
            new ResourceLocation("doomsday_decoration", "trailergenerator"),
            new ResourceLocation("doomsday_decoration", "trashbag"),
            new ResourceLocation("doomsday_decoration", "trashbag_2"),
            new ResourceLocation("doomsday_decoration", "trashbag_3"),
            new ResourceLocation("doomsday_decoration", "trashcan"),
            new ResourceLocation("doomsday_decoration", "trashcan_2"),
            new ResourceLocation("doomsday_decoration", "trashcan_3"),
            new ResourceLocation("doomsday_decoration", "trashcan_4"),
            new ResourceLocation("doomsday_decoration", "remains101010"),
            new ResourceLocation("doomsday_decoration", "remains1010"),
            new ResourceLocation("doomsday_decoration", "remains10"),
            new ResourceLocation("doomsday_decoration", "remains111"),
            new ResourceLocation("doomsday_decoration", "remains11"),
            new ResourceLocation("doomsday_decoration", "remains1"),
            new ResourceLocation("doomsday_decoration", "remains222"),
            new ResourceLocation("doomsday_decoration", "remains22"),
            new ResourceLocation("doomsday_decoration", "remains2"),
            new ResourceLocation("doomsday_decoration", "remains333"),
            new ResourceLocation("doomsday_decoration", "remains33"),
            new ResourceLocation("doomsday_decoration", "remains3"),
            new ResourceLocation("doomsday_decoration", "remains444"),
            new ResourceLocation("doomsday_decoration", "remains44"),
            new ResourceLocation("doomsday_decoration", "remains4"),
            new ResourceLocation("doomsday_decoration", "remains555"),
            new ResourceLocation("doomsday_decoration", "remains55"),
            new ResourceLocation("doomsday_decoration", "remains5"),
            new ResourceLocation("doomsday_decoration", "remains666"),
            new ResourceLocation("doomsday_decoration", "remains66"),
            new ResourceLocation("doomsday_decoration", "remains6"),
            new ResourceLocation("doomsday_decoration", "remains777"),
            new ResourceLocation("doomsday_decoration", "remains77"),
            new ResourceLocation("doomsday_decoration", "remains7"),
            new ResourceLocation("doomsday_decoration", "remains888"),
            new ResourceLocation("doomsday_decoration", "remains88"),
            new ResourceLocation("doomsday_decoration", "remains8"),
            new ResourceLocation("doomsday_decoration", "remains999"),
            new ResourceLocation("doomsday_decoration", "remains99"),
            new ResourceLocation("doomsday_decoration", "remains9"),
            new ResourceLocation("doomsday_decoration", "teapot"),
            new ResourceLocation("doomsday_decoration", "toolbox"),
            new ResourceLocation("doomsday_decoration", "vendingmachine"),
            new ResourceLocation("doomsday_decoration", "vendingmachine_2"),
            new ResourceLocation("doomsday_decoration", "vendingmachine_3"),
            new ResourceLocation("doomsday_decoration", "vendingmachine_4"),
            new ResourceLocation("doomsday_decoration", "washingmachine"),
            new ResourceLocation("doomsday_decoration", "waterdispenser"),
            new ResourceLocation("doomsday_decoration", "woodencabinet"),
            new ResourceLocation("doomsday_decoration", "woodencrate"),
            new ResourceLocation("doomsday_decoration", "weaponbox"),
            new ResourceLocation("doomsday_decoration", "weaponrack_2"),
            new ResourceLocation("doomsday_decoration", "weaponrack_3"),
            new ResourceLocation("doomsday_decoration", "weaponrack_4"),
            new ResourceLocation("doomsday_decoration", "white_humme_8"),
            new ResourceLocation("doomsday_decoration", "white_hummer_1"),
            new ResourceLocation("doomsday_decoration", "white_hummer_2"),
            new ResourceLocation("doomsday_decoration", "white_hummer_3"),
            new ResourceLocation("doomsday_decoration", "white_hummer_4"),
            new ResourceLocation("doomsday_decoration", "white_hummer_5"),
            new ResourceLocation("doomsday_decoration", "white_hummer_6"),
            new ResourceLocation("doomsday_decoration", "white_hummer_7"),
            new ResourceLocation("doomsday_decoration", "white_hummer_9"),
            new ResourceLocation("doomsday_decoration", "woodendrawer"),
            new ResourceLocation("doomsday_decoration", "folder_1"),
            new ResourceLocation("doomsday_decoration", "folder_2"),
            new ResourceLocation("doomsday_decoration", "shopping_cart"),
            new ResourceLocation("doomsday_decoration", "taxi_1"),
            new ResourceLocation("doomsday_decoration", "taxi_2"),
            new ResourceLocation("doomsday_decoration", "policecar_1"),
            new ResourceLocation("doomsday_decoration", "policecar_2"),
            new ResourceLocation("doomsday_decoration", "policecar_3"),
            new ResourceLocation("doomsday_decoration", "policecar_4")
    );

    /**
     * Keys and values are both plain strings, and the map starts empty. It is a HashMap, which is
     * not synchronized, so writes from more than one thread would need outside coordination.
     * Because the field is static and final, one map instance is shared for the life of the class.
     */
    private static final Map<String, String> CLASS_TO_REGISTRY_NAME_MAP = new HashMap<>();

    /**
     * Splits the input at each underscore, drops the underscores and upper-cases the first
     * character of each piece, copying every other character unchanged. For example,
     * "black_jeep_1" becomes "BlackJeep1", "goodsshelves_2" becomes "Goodsshelves2" and
     * "remains101010" becomes "Remains101010". The result depends only on the argument, and a null
     * argument throws NullPointerException at the call to toCharArray.
     */
    private static String toPascalCase(String snakeCase) {
        // Collects the output one character at a time. No underscore is ever appended, so the
        // result never contains one.
        StringBuilder pascalCase = new StringBuilder();
        // Starts true so the very first character is capitalized even without a leading
        // underscore; "atm" becomes "Atm".
        boolean capitalizeNext = true;
        // Walks the string one UTF-16 char at a time. toCharArray makes a copy, so the loop cannot
        // alter the caller's string.
        for (char c : snakeCase.toCharArray()) {
            // An underscore is treated only as a separator: it sets the flag and is never written
            // to the output.
            if (c == '_') {
                // Repeated underscores simply set the flag again, so "a__b" gives "AB". A trailing
                // underscore leaves the flag set with nothing after it, so "a_" gives "A", and a
                // leading one changes nothing, since "_a" also gives "A".
                capitalizeNext = true;
            } else if (capitalizeNext) {
                // Character.toUpperCase leaves digits and symbols as they are, so "acrate_2" gives
                // "Acrate2". The flag is still used up by that digit, so the letter after it stays
                // lowercase: "x_2y" gives "X2y", not "X2Y".
                pascalCase.append(Character.toUpperCase(c));
                // Clearing the flag limits capitalization to the first character of each
                // underscore-separated piece; later letters in that piece go through the branch
                // below.
                capitalizeNext = false;
            } else {
                // Characters are copied exactly as given, and nothing is lower-cased. An uppercase
                // letter inside a piece therefore survives, so "aB_c" gives "ABC".
                pascalCase.append(c);
            }
        }
        // An empty input never enters the loop body and returns an empty string, and an input made
        // only of underscores does the same.
        return pascalCase.toString();
    }
}
