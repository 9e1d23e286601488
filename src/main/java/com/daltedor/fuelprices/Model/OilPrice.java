/*
 * Holds one month's fuel prices: a month label in two forms and four prices, all kept as strings.
 * The empty constructor and the getter/setter pairs let an instance be built either all at once or
 * field by field. The prices are not validated here, so code that charts them must parse them and
 * fails there on non-numeric text.
 */
package com.daltedor.fuelprices.Model;

public class OilPrice {


    /**
     * Month label shown when MainActivity.isLangEn() is false.
     */
    String month;
    /**
     * Month label shown when MainActivity.isLangEn() is true.
     */
    String en_Month;
    String pSuper;
    String pSpecial;
    String iplus;
    String dizel;







    public OilPrice() {
    }

    public OilPrice(String month,
                    String en_Month,
                    String pSuper,
                    String pSpecial,
                    String iplus,
                    String dizel) {
        this.month = month;
        this.en_Month = en_Month;
        this.pSuper = pSuper;
        this.pSpecial = pSpecial;
        this.iplus = iplus;
        this.dizel = dizel;

    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getEn_Month() {
        return en_Month;
    }

    public void setEn_Month(String en_Month) {
        this.en_Month = en_Month;
    }

    public String getpSuper() {
        return pSuper;
    }

    public void setpSuper(String pSuper) {
        this.pSuper = pSuper;
    }

    public String getpSpecial() {
        return pSpecial;
    }

    public void setpSpecial(String pSpecial) {
        this.pSpecial = pSpecial;
    }

    public String getIplus() {
        return iplus;
    }

    public void setIplus(String iplus) {
        this.iplus = iplus;
    }

    public String getDizel() {
        return dizel;
    }

    public void setDizel(String dizel) {
        this.dizel = dizel;
    }


}
