/*
 * Wraps a single nested ResultBean of seven String values beside what BaseBean holds; the outer
 * class only exposes the reference, and the inner class only stores and returns values, with no
 * checks or conversion.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

public class RewardRulesBean extends BaseBean {
    /**
     * Null until setResult runs; getResult returns the same stored reference, so changes made
     * through it are seen by every holder.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each of the seven fields has a matching getter and setter pair; unset fields read back as
     * null and nothing converts them to numbers or dates.
     */
    public static class ResultBean {
        private String one;
        private String shouyi_1;
        private String shouyi_2;
        private String shouyi_3;
        private String txdate;
        private String dymanic_date;
        private String txmoney;

        public String getOne() {
            return one;
        }

        public void setOne(String one) {
            this.one = one;
        }

        public String getShouyi_1() {
            return shouyi_1;
        }

        public void setShouyi_1(String shouyi_1) {
            this.shouyi_1 = shouyi_1;
        }

        public String getShouyi_2() {
            return shouyi_2;
        }

        public void setShouyi_2(String shouyi_2) {
            this.shouyi_2 = shouyi_2;
        }

        public String getShouyi_3() {
            return shouyi_3;
        }

        public void setShouyi_3(String shouyi_3) {
            this.shouyi_3 = shouyi_3;
        }

        public String getTxdate() {
            return txdate;
        }

        public void setTxdate(String txdate) {
            this.txdate = txdate;
        }

        public String getTxmoney() {
            return txmoney;
        }

        public void setTxmoney(String txmoney) {
            this.txmoney = txmoney;
        }

        public String getDymanic_date() {
            return dymanic_date;
        }

        public void setDymanic_date(String dymanic_date) {
            this.dymanic_date = dymanic_date;
        }
    }
}
