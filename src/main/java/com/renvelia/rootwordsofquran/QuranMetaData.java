/*
 * Holds one list entry: a surah's display name, its translation text and its one-based number.
 * These are set either through the three-argument constructor, as the index screen does, or
 * through the setters.
 */
package com.renvelia.rootwordsofquran;

public class QuranMetaData {
    private int surahNumber;
    private String suraName;
    private String suraTranslation;
    
    
    /**
     * Leaves both strings null and the number 0 until the setters are called.
     */
    public QuranMetaData() {
        super();
    }
    
    
    
    public QuranMetaData(String suraName, String suraTranslation, int surahNumber) {
        super();
        this.suraName = suraName;
        this.suraTranslation = suraTranslation;
        this.surahNumber = surahNumber;
    }



    public int getSurahNumber() {
        return surahNumber;
    }
    public void setSurahNumber(int surahNumber) {
        this.surahNumber = surahNumber;
    }
    public String getSuraName() {
        return suraName;
    }
    public void setSuraName(String suraName) {
        this.suraName = suraName;
    }
    public String getSuraTranslation() {
        return suraTranslation;
    }
    public void setSuraTranslation(String suraTranslation) {
        this.suraTranslation = suraTranslation;
    }
}
