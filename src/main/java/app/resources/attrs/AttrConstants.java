/*
 * Pairs 34 int arrays with named positions in them, so code can pick one entry of a given array by
 * a constant instead of a bare number. A STYLEABLE_nn_INDEX_k value holds only for STYLEABLE_nn,
 * because one id can sit at different positions in different arrays: 2130969660 is entry 22 of
 * STYLEABLE_01, entry 17 of STYLEABLE_31 and entry 4 of STYLEABLE_28. The index fields are
 * compile-time constants, so javac copies their values into each class that reads them, and a
 * changed value takes effect there only after a rebuild; the arrays are ordinary static fields
 * read at run time.
 */
package app.resources.attrs;

/**
 * Each STYLEABLE_nn array lists the attribute ids of one styleable; a
 * STYLEABLE_nn_INDEX_k constant is the position k inside that array.
 */
public abstract class AttrConstants {

    /**
     * Reads 2130968849 from STYLEABLE_05; that array has no INDEX_1 constant, so its position 1
     * (2130968668) is the only one of its six entries left unnamed.
     */
    public static final int STYLEABLE_05_INDEX_2 = 2;

    /**
     * Reads 16842926, the second entry of STYLEABLE_13; together with INDEX_0, it is one of only
     * two constants below position 86 in that 127-entry array.
     */
    public static final int STYLEABLE_13_INDEX_1 = 1;

    /**
     * Reads 16843156 from STYLEABLE_22; the same id is entry 2 of STYLEABLE_21, so using
     * STYLEABLE_21_INDEX_4 on this array would pass, but on STYLEABLE_21 it reads 16843231
     * instead.
     */
    public static final int STYLEABLE_22_INDEX_4 = 4;

    /**
     * Reads 2130968751 from STYLEABLE_31; position 1 there (16843072) has no constant, so the
     * named run jumps from INDEX_0 to INDEX_2.
     */
    public static final int STYLEABLE_31_INDEX_2 = 2;

    public static final int STYLEABLE_05_INDEX_3 = 3;

    /**
     * Reads 2130969631 from STYLEABLE_13; positions 2 through 85, between INDEX_1 and this one,
     * have no named constant.
     */
    public static final int STYLEABLE_13_INDEX_86 = 86;

    public static final int STYLEABLE_22_INDEX_5 = 5;

    public static final int STYLEABLE_31_INDEX_3 = 3;

    public static final int STYLEABLE_05_INDEX_4 = 4;

    /**
     * Opens the unbroken run 116 to 126 of STYLEABLE_13; at this position it reads 2130970115.
     */
    public static final int STYLEABLE_13_INDEX_116 = 116;

    public static final int STYLEABLE_22_INDEX_6 = 6;

    public static final int STYLEABLE_31_INDEX_4 = 4;

    public static final int STYLEABLE_05_INDEX_5 = 5;

    public static final int STYLEABLE_13_INDEX_117 = 117;

    public static final int STYLEABLE_22_INDEX_7 = 7;

    public static final int STYLEABLE_31_INDEX_5 = 5;

    public static final int STYLEABLE_13_INDEX_118 = 118;

    public static final int STYLEABLE_22_INDEX_8 = 8;

    public static final int STYLEABLE_31_INDEX_6 = 6;

    public static final int STYLEABLE_13_INDEX_119 = 119;

    public static final int STYLEABLE_22_INDEX_9 = 9;

    public static final int STYLEABLE_31_INDEX_7 = 7;

    public static final int STYLEABLE_07_INDEX_0 = 0;

    public static final int STYLEABLE_13_INDEX_120 = 120;

    public static final int STYLEABLE_22_INDEX_10 = 10;

    public static final int STYLEABLE_31_INDEX_8 = 8;

    public static final int STYLEABLE_07_INDEX_1 = 1;

    public static final int STYLEABLE_13_INDEX_121 = 121;

    public static final int STYLEABLE_22_INDEX_11 = 11;

    public static final int STYLEABLE_31_INDEX_9 = 9;

    public static final int STYLEABLE_07_INDEX_2 = 2;

    public static final int STYLEABLE_13_INDEX_122 = 122;

    public static final int STYLEABLE_22_INDEX_12 = 12;

    public static final int STYLEABLE_31_INDEX_10 = 10;

    public static final int STYLEABLE_07_INDEX_3 = 3;

    public static final int STYLEABLE_13_INDEX_123 = 123;

    public static final int STYLEABLE_22_INDEX_13 = 13;

    public static final int STYLEABLE_31_INDEX_11 = 11;

    public static final int STYLEABLE_07_INDEX_4 = 4;

    public static final int STYLEABLE_13_INDEX_124 = 124;

    public static final int STYLEABLE_22_INDEX_14 = 14;

    public static final int STYLEABLE_31_INDEX_12 = 12;

    public static final int STYLEABLE_07_INDEX_5 = 5;

    public static final int STYLEABLE_13_INDEX_125 = 125;

    public static final int STYLEABLE_22_INDEX_15 = 15;

    public static final int STYLEABLE_31_INDEX_13 = 13;

    public static final int STYLEABLE_07_INDEX_6 = 6;

    /**
     * Highest valid position of the 127-entry STYLEABLE_13, reading 2130970138; a value of 127
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_13_INDEX_126 = 126;

    public static final int STYLEABLE_22_INDEX_16 = 16;

    public static final int STYLEABLE_31_INDEX_14 = 14;

    public static final int STYLEABLE_07_INDEX_7 = 7;

    public static final int STYLEABLE_22_INDEX_17 = 17;

    public static final int STYLEABLE_31_INDEX_15 = 15;

    /**
     * Only valid index of the one-entry STYLEABLE_14, and it reads 2130968625.
     */
    public static final int STYLEABLE_14_INDEX_0 = 0;

    public static final int STYLEABLE_22_INDEX_18 = 18;

    public static final int STYLEABLE_31_INDEX_16 = 16;

    public static final int STYLEABLE_22_INDEX_19 = 19;

    public static final int STYLEABLE_31_INDEX_17 = 17;

    /**
     * STYLEABLE_09 is named from 1 upward; this one reads 2130969851, while position 0 (16843033)
     * has no constant.
     */
    public static final int STYLEABLE_09_INDEX_1 = 1;

    public static final int STYLEABLE_15_INDEX_0 = 0;

    public static final int STYLEABLE_22_INDEX_20 = 20;

    public static final int STYLEABLE_31_INDEX_18 = 18;

    public static final int STYLEABLE_09_INDEX_2 = 2;

    public static final int STYLEABLE_15_INDEX_1 = 1;

    public static final int STYLEABLE_22_INDEX_21 = 21;

    public static final int STYLEABLE_31_INDEX_19 = 19;

    public static final int STYLEABLE_09_INDEX_3 = 3;

    public static final int STYLEABLE_15_INDEX_2 = 2;

    public static final int STYLEABLE_22_INDEX_22 = 22;

    public static final int STYLEABLE_31_INDEX_20 = 20;

    public static final int STYLEABLE_15_INDEX_3 = 3;

    /**
     * Reads 2130970050 from STYLEABLE_31, which is the same id that STYLEABLE_01_INDEX_27 reads
     * from its own array at a different position.
     */
    public static final int STYLEABLE_31_INDEX_21 = 21;

    public static final int STYLEABLE_10_INDEX_0 = 0;

    /**
     * First named position of STYLEABLE_23, reading 16843052; INDEX_5 (16843056), INDEX_7 and
     * INDEX_8 follow, while positions 2 to 4 and 6 stay unnamed.
     */
    public static final int STYLEABLE_23_INDEX_1 = 1;

    public static final int STYLEABLE_31_INDEX_22 = 22;

    public static final int STYLEABLE_10_INDEX_1 = 1;

    public static final int STYLEABLE_16_INDEX_0 = 0;

    public static final int STYLEABLE_23_INDEX_5 = 5;

    public static final int STYLEABLE_31_INDEX_23 = 23;

    public static final int STYLEABLE_10_INDEX_2 = 2;

    public static final int STYLEABLE_16_INDEX_1 = 1;

    public static final int STYLEABLE_23_INDEX_7 = 7;

    public static final int STYLEABLE_31_INDEX_24 = 24;

    public static final int STYLEABLE_10_INDEX_3 = 3;

    public static final int STYLEABLE_16_INDEX_2 = 2;

    public static final int STYLEABLE_23_INDEX_8 = 8;

    public static final int STYLEABLE_31_INDEX_25 = 25;

    public static final int STYLEABLE_16_INDEX_3 = 3;

    public static final int STYLEABLE_31_INDEX_26 = 26;

    public static final int STYLEABLE_11_INDEX_0 = 0;

    /**
     * Reads 16843126 from STYLEABLE_24; that id is also entry 1 of STYLEABLE_28, which is read
     * there through STYLEABLE_28_INDEX_1.
     */
    public static final int STYLEABLE_24_INDEX_0 = 0;

    public static final int STYLEABLE_31_INDEX_27 = 27;

    public static final int STYLEABLE_11_INDEX_1 = 1;

    public static final int STYLEABLE_24_INDEX_2 = 2;

    public static final int STYLEABLE_31_INDEX_28 = 28;

    /**
     * Reads 2130968661, which is also entry 0 of STYLEABLE_05; the two arrays agree at positions 0
     * and 1, but at 2 they differ, with 2130968669 here against 2130968849 there.
     */
    public static final int STYLEABLE_01_INDEX_0 = 0;

    public static final int STYLEABLE_11_INDEX_2 = 2;

    public static final int STYLEABLE_18_INDEX_0 = 0;

    public static final int STYLEABLE_31_INDEX_29 = 29;

    public static final int STYLEABLE_01_INDEX_1 = 1;

    public static final int STYLEABLE_11_INDEX_3 = 3;

    public static final int STYLEABLE_18_INDEX_1 = 1;

    public static final int STYLEABLE_01_INDEX_2 = 2;

    public static final int STYLEABLE_11_INDEX_4 = 4;

    public static final int STYLEABLE_18_INDEX_2 = 2;

    public static final int STYLEABLE_26_INDEX_0 = 0;

    public static final int STYLEABLE_32_INDEX_0 = 0;

    public static final int STYLEABLE_01_INDEX_3 = 3;

    public static final int STYLEABLE_11_INDEX_5 = 5;

    public static final int STYLEABLE_18_INDEX_3 = 3;

    public static final int STYLEABLE_26_INDEX_1 = 1;

    public static final int STYLEABLE_32_INDEX_4 = 4;

    /**
     * Reads 2130968962; positions 4 to 6 of STYLEABLE_01 have no constant, so the named run skips
     * from INDEX_3 to here.
     */
    public static final int STYLEABLE_01_INDEX_7 = 7;

    public static final int STYLEABLE_11_INDEX_6 = 6;

    public static final int STYLEABLE_18_INDEX_4 = 4;

    public static final int STYLEABLE_01_INDEX_9 = 9;

    public static final int STYLEABLE_18_INDEX_5 = 5;

    public static final int STYLEABLE_33_INDEX_0 = 0;

    public static final int STYLEABLE_01_INDEX_10 = 10;

    /**
     * Reads 2130968653; STYLEABLE_12 is named from 1 through 15 without a gap, then resumes at
     * INDEX_18 and INDEX_19.
     */
    public static final int STYLEABLE_12_INDEX_1 = 1;

    public static final int STYLEABLE_18_INDEX_6 = 6;

    public static final int STYLEABLE_28_INDEX_0 = 0;

    public static final int STYLEABLE_33_INDEX_1 = 1;

    public static final int STYLEABLE_01_INDEX_12 = 12;

    public static final int STYLEABLE_12_INDEX_2 = 2;

    public static final int STYLEABLE_18_INDEX_7 = 7;

    public static final int STYLEABLE_28_INDEX_1 = 1;

    public static final int STYLEABLE_33_INDEX_2 = 2;

    public static final int STYLEABLE_01_INDEX_13 = 13;

    public static final int STYLEABLE_12_INDEX_3 = 3;

    public static final int STYLEABLE_18_INDEX_8 = 8;

    public static final int STYLEABLE_28_INDEX_2 = 2;

    public static final int STYLEABLE_01_INDEX_14 = 14;

    public static final int STYLEABLE_12_INDEX_4 = 4;

    public static final int STYLEABLE_28_INDEX_3 = 3;

    public static final int STYLEABLE_34_INDEX_0 = 0;

    public static final int STYLEABLE_01_INDEX_15 = 15;

    public static final int STYLEABLE_12_INDEX_5 = 5;

    public static final int STYLEABLE_28_INDEX_4 = 4;

    public static final int STYLEABLE_34_INDEX_1 = 1;

    public static final int STYLEABLE_01_INDEX_17 = 17;

    public static final int STYLEABLE_12_INDEX_6 = 6;

    public static final int STYLEABLE_20_INDEX_0 = 0;

    public static final int STYLEABLE_34_INDEX_2 = 2;

    public static final int STYLEABLE_01_INDEX_20 = 20;

    public static final int STYLEABLE_12_INDEX_7 = 7;

    public static final int STYLEABLE_20_INDEX_1 = 1;

    public static final int STYLEABLE_01_INDEX_22 = 22;

    public static final int STYLEABLE_12_INDEX_8 = 8;

    public static final int STYLEABLE_30_INDEX_0 = 0;

    public static final int STYLEABLE_01_INDEX_25 = 25;

    public static final int STYLEABLE_12_INDEX_9 = 9;

    public static final int STYLEABLE_21_INDEX_0 = 0;

    public static final int STYLEABLE_30_INDEX_1 = 1;

    public static final int STYLEABLE_01_INDEX_26 = 26;

    public static final int STYLEABLE_12_INDEX_10 = 10;

    public static final int STYLEABLE_21_INDEX_1 = 1;

    public static final int STYLEABLE_30_INDEX_2 = 2;

    public static final int STYLEABLE_01_INDEX_27 = 27;

    public static final int STYLEABLE_12_INDEX_11 = 11;

    public static final int STYLEABLE_21_INDEX_2 = 2;

    public static final int STYLEABLE_30_INDEX_3 = 3;

    /**
     * Last slot of the 29-entry STYLEABLE_01, reading 2130970064; a value of 29 would fall outside
     * the array.
     */
    public static final int STYLEABLE_01_INDEX_28 = 28;

    public static final int STYLEABLE_12_INDEX_12 = 12;

    public static final int STYLEABLE_21_INDEX_3 = 3;

    /**
     * Reads 16843692; STYLEABLE_30 names positions 0 to 3 and 10 to 15, which leaves 4 through 9
     * unnamed.
     */
    public static final int STYLEABLE_30_INDEX_10 = 10;

    public static final int STYLEABLE_12_INDEX_13 = 13;

    public static final int STYLEABLE_21_INDEX_4 = 4;

    public static final int STYLEABLE_30_INDEX_11 = 11;

    public static final int STYLEABLE_02_INDEX_0 = 0;

    public static final int STYLEABLE_12_INDEX_14 = 14;

    public static final int STYLEABLE_21_INDEX_5 = 5;

    public static final int STYLEABLE_30_INDEX_12 = 12;

    public static final int STYLEABLE_12_INDEX_15 = 15;

    public static final int STYLEABLE_30_INDEX_13 = 13;

    public static final int STYLEABLE_03_INDEX_0 = 0;

    /**
     * Reads 2130969319; positions 16 and 17 of STYLEABLE_12 (2130969180, 2130969189) are unnamed
     * here, though the same ids are read through STYLEABLE_30_INDEX_12 and INDEX_13.
     */
    public static final int STYLEABLE_12_INDEX_18 = 18;

    public static final int STYLEABLE_22_INDEX_0 = 0;

    public static final int STYLEABLE_30_INDEX_14 = 14;

    public static final int STYLEABLE_12_INDEX_19 = 19;

    public static final int STYLEABLE_22_INDEX_1 = 1;

    public static final int STYLEABLE_30_INDEX_15 = 15;

    public static final int STYLEABLE_22_INDEX_2 = 2;

    public static final int STYLEABLE_05_INDEX_0 = 0;

    public static final int STYLEABLE_13_INDEX_0 = 0;

    public static final int STYLEABLE_22_INDEX_3 = 3;

    /**
     * Reads 16842927, which is also entry 0 of STYLEABLE_18, reached there through
     * STYLEABLE_18_INDEX_0.
     */
    public static final int STYLEABLE_31_INDEX_0 = 0;

    /**
     * Entries here, as in every non-empty array of this class, are in ascending numeric order;
     * inserting or removing an id shifts every later position, so each STYLEABLE_01_INDEX constant
     * past that point would then select a different id.
     */
    public static final int[] STYLEABLE_01 = new int[] { 2130968661, 2130968668, 2130968669, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969006, 2130969026, 2130969028, 2130969068, 2130969206, 2130969214, 2130969226, 2130969227, 2130969232, 2130969253, 2130969289, 2130969435, 2130969601, 2130969660, 2130969672, 2130969673, 2130969895, 2130969899, 2130970050, 2130970064 };

    /**
     * One entry, 16842931, which is also the first entry of STYLEABLE_19; STYLEABLE_02_INDEX_0 is
     * its only valid index.
     */
    public static final int[] STYLEABLE_02 = new int[] { 16842931 };

    public static final int[] STYLEABLE_03 = new int[] { 16843071 };

    /**
     * Empty, with length 0, so any index into it throws ArrayIndexOutOfBoundsException; no INDEX
     * constant in this class targets it.
     */
    public static final int[] STYLEABLE_04 = new int[] {};

    /**
     * final fixes only the reference, so any code can still overwrite elements; because all
     * readers share this one array, such a write changes what every STYLEABLE_05_INDEX_k lookup
     * returns.
     */
    public static final int[] STYLEABLE_05 = new int[] { 2130968661, 2130968668, 2130968849, 2130969206, 2130969899, 2130970064 };

    /**
     * No INDEX constant in this class points into this two-entry array; the same holds for
     * STYLEABLE_04, 08, 17, 19, 25, 27 and 29.
     */
    public static final int[] STYLEABLE_06 = new int[] { 2130969103, 2130969263 };

    public static final int[] STYLEABLE_07 = new int[] { 16842994, 2130968753, 2130968756, 2130969424, 2130969425, 2130969597, 2130969786, 2130969804 };

    /**
     * Also empty; each array initializer creates its own object, so comparing this with
     * STYLEABLE_04 by == gives false even though both have length 0.
     */
    public static final int[] STYLEABLE_08 = new int[] {};

    public static final int[] STYLEABLE_09 = new int[] { 16843033, 2130969851, 2130970047, 2130970048 };

    public static final int[] STYLEABLE_10 = new int[] { 16843074, 2130970040, 2130970041, 2130970042 };

    public static final int[] STYLEABLE_11 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    public static final int[] STYLEABLE_12 = new int[] { 16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969072, 2130969142, 2130969180, 2130969189, 2130969319, 2130969410, 2130969944, 2130970009 };

    public static final int[] STYLEABLE_13 = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968650, 2130968724, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968758, 2130968759, 2130968787, 2130968798, 2130968864, 2130968865, 2130968867, 2130968869, 2130968870, 2130968871, 2130968872, 2130968899, 2130968901, 2130968924, 2130968974, 2130969023, 2130969024, 2130969025, 2130969033, 2130969038, 2130969058, 2130969059, 2130969062, 2130969063, 2130969064, 2130969226, 2130969245, 2130969420, 2130969421, 2130969422, 2130969423, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969631, 2130969632, 2130969633, 2130969659, 2130969661, 2130969682, 2130969684, 2130969685, 2130969686, 2130969752, 2130969754, 2130969755, 2130969756, 2130969842, 2130969843, 2130969908, 2130969976, 2130969978, 2130969979, 2130969980, 2130969982, 2130969983, 2130969984, 2130969985, 2130969997, 2130969998, 2130970067, 2130970068, 2130970070, 2130970071, 2130970115, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138 };

    public static final int[] STYLEABLE_14 = new int[] { 2130968625 };

    public static final int[] STYLEABLE_15 = new int[] { 16843016, 2130968784, 2130968785, 2130968786 };

    public static final int[] STYLEABLE_16 = new int[] { 16843015, 2130968750, 2130968760, 2130968761 };

    public static final int[] STYLEABLE_17 = new int[] { 2130968644, 2130968645, 2130968691, 2130968863, 2130969049, 2130969198, 2130969841, 2130970020 };

    public static final int[] STYLEABLE_18 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969028, 2130969036, 2130969534, 2130969781 };

    public static final int[] STYLEABLE_19 = new int[] { 16842931, 16842996, 16842997, 16843137 };

    public static final int[] STYLEABLE_20 = new int[] { 16843436, 16843437 };

    public static final int[] STYLEABLE_21 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    /**
     * Has 23 entries and a constant for each, INDEX_0 to INDEX_22, which makes it the largest
     * fully named array here.
     */
    public static final int[] STYLEABLE_22 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968627, 2130968957, 2130969238, 2130969239, 2130969609, 2130969776, 2130970073 };

    public static final int[] STYLEABLE_23 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969668, 2130969889 };

    /**
     * Three entries, with constants for positions 0 and 2; position 1 (16843465) is unnamed.
     */
    public static final int[] STYLEABLE_24 = new int[] { 16843126, 16843465, 2130969620 };

    public static final int[] STYLEABLE_25 = new int[] { 2130969871 };

    public static final int[] STYLEABLE_26 = new int[] { 2130969622, 2130969629 };

    public static final int[] STYLEABLE_27 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968652, 2130968660, 2130968672, 2130968842, 2130968947, 2130969016, 2130969200, 2130969205, 2130969213, 2130969240, 2130969321, 2130969679, 2130969680, 2130969749, 2130969750, 2130969751, 2130969894, 2130969903, 2130970107, 2130970121 };

    public static final int[] STYLEABLE_28 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969660 };

    public static final int[] STYLEABLE_29 = new int[] { 16843044, 16843045, 16843074, 2130969785, 2130969845, 2130969906, 2130969907, 2130969909, 2130970031, 2130970032, 2130970033, 2130970080, 2130970092, 2130970093 };

    /**
     * 16 entries; its last four ids equal the last four of STYLEABLE_12, but they sit at positions
     * 12 to 15 here versus 16, 17, 20 and 21 there.
     */
    public static final int[] STYLEABLE_30 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969180, 2130969189, 2130969944, 2130970009 };

    /**
     * 30 entries; INDEX_29 reads the last one, 2130970062, so 29 is the highest value a
     * STYLEABLE_31 index may take.
     */
    public static final int[] STYLEABLE_31 = new int[] { 16842927, 16843072, 2130968751, 2130968850, 2130968851, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969435, 2130969437, 2130969521, 2130969535, 2130969598, 2130969599, 2130969660, 2130969895, 2130969897, 2130969898, 2130970050, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970061, 2130970062 };

    public static final int[] STYLEABLE_32 = new int[] { 16842752, 16842970, 2130969624, 2130969627, 2130970019 };

    /**
     * Three entries, all named; 2130968672 at position 1 also appears in STYLEABLE_27, which has
     * no index constants.
     */
    public static final int[] STYLEABLE_33 = new int[] { 16842964, 2130968672, 2130968673 };

    /**
     * Three entries, all named; 16842994 at position 1 is also entry 0 of STYLEABLE_07.
     */
    public static final int[] STYLEABLE_34 = new int[] { 16842960, 16842994, 16842995 };

}
