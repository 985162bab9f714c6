/*
 * Converts loan records between server field tables, display maps and ordered string arrays, using
 * three column layouts indexed by menu type. toArrayFromTable reads a raw Hashtable record into an
 * array in column order. toMap turns such an array into a map, adding yuan suffixes and formatted
 * dates for layouts 0 and 1. toArray reads a map back into an array. The two array methods take a
 * 1-based table number, while toMap takes a 0-based one.
 */
package com.bridetor.ln.ui.oceancard;

import com.bridetor.ln.util.CommonUtils;

import java.util.HashMap;
import java.util.Hashtable;

public final class TableFieldMapper {

    /**
     * Rows hold 10, 8 and 8 names. Row 1 lists loanBal twice, so in a map the value at position 7
     * overwrites the one at position 1.
     */
    String columnNames[][] = {
            { "serialNo", "loanAcct", "loanBal", "loanAmt", "loanProvDt",
                    "oweIntrst", "dueDt", "intrstType", "intrstRate",
                    "repayStat" },
            { "loanSeq", "loanBal", "repayAmt", "payCapAmt", "repayIntrst",
                    "repayDate", "repayMode", "loanBal" },
            { "serialNo", "loanAcct", "loanBal", "loanAmt", "loanProvDt",
                    "oweIntrst", "noIntrst", "intrstType" } };

    /**
     * columnNames is per instance, so a fresh mapper holds the same names and results do not
     * depend on which instance is used.
     */
    public static TableFieldMapper sharedInstance;

    // The shared instance is never assigned here, so a fresh mapper is returned while it is null.
    public static TableFieldMapper getInstance() {
        return sharedInstance == null ? new TableFieldMapper() : sharedInstance;
    }

    /**
     * source needs at least 10 entries for table 0 and 8 for tables 1 and 2, or indexing throws.
     * Any other table number gives an empty map.
     */
    public final HashMap toMap(String[] source, int table) {
        HashMap map = new HashMap();
        switch (table) {
            case 0:
                map.put(columnNames[table][0], source[0]);
                map.put(columnNames[table][1], source[1]);
                // Amount columns get the yuan suffix and date columns go through
                // formatCompactDate, so for table 0 a loanBal of "500" becomes "500元".
                map.put(columnNames[table][2], source[2] + "元");
                map.put(columnNames[table][3], source[3] + "元");
                map.put(columnNames[table][4], CommonUtils.formatCompactDate(source[4]));
                map.put(columnNames[table][5], source[5] + "元");
                map.put(columnNames[table][6], CommonUtils.formatCompactDate(source[6]));
                map.put(columnNames[table][7], source[7]);
                map.put(columnNames[table][8], source[8]);
                map.put(columnNames[table][9], source[9]);

                break;
            case 1:
                map.put(columnNames[table][0], source[0]);
                map.put(columnNames[table][1], source[1]);
                map.put(columnNames[table][2], source[2] + "元");
                map.put(columnNames[table][3], source[3] + "元");
                map.put(columnNames[table][4], source[4] + "元");
                map.put(columnNames[table][5], CommonUtils.formatCompactDate(source[5]));
                map.put(columnNames[table][6], source[6]);
                map.put(columnNames[table][7], source[7]);
                break;
            case 2:
                // Layout 2 copies all eight values untouched, with no suffix or date formatting.
                for (int i = 0; i < 8; i++) {
                    map.put(columnNames[table][i], source[i]);
                }
                break;
        }
        return map;
    }

    public final String[] toArray(HashMap source, int table) {
        // Table 1 selects row 0, so a table of 0 or above 3 throws ArrayIndexOutOfBoundsException.
        table--;
        String[] target = new String[columnNames[table].length];

        for (int i = 0; i < columnNames[table].length; i++) {
            // A column that is absent from the map yields null in its slot.
            target[i] = (String) source.get(columnNames[table][i]);
        }

        return target;
    }

    public final String[] toArrayFromTable(Hashtable source, int table) {
        // Uses the same 1-based numbering as toArray, but reads a Hashtable; missing columns give
        // null, and the column names used as keys are never null.
        table--;
        String[] target = new String[columnNames[table].length];

        for (int i = 0; i < columnNames[table].length; i++) {
            target[i] = (String) source.get(columnNames[table][i]);
        }

        return target;
    }
}
