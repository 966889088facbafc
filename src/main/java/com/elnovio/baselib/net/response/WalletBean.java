/*
 * Gson maps the wallet answer: code and message from BaseRes, then data with the account totals
 * and a list of rows. Each row wraps two nested objects, of which only one is filled, so readers
 * must test both for null before use. Money fields are doubles taken exactly as sent.
 */
package com.elnovio.baselib.net.response;

import java.util.List;

/** The wallet answer: the account and its profit and withdrawal rows, newest first. */
public class WalletBean extends BaseRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the answer omits the account object.
         */
        private DbAccountEntity dbAccountEntity;
        /**
         * Null, not an empty list, when the field is absent from the JSON.
         */
        private List<DbProfitEntityListBean> dbProfitEntityList;

        public DbAccountEntity getDbAccountEntity() {
            return dbAccountEntity;
        }

        public List<DbProfitEntityListBean> getDbProfitEntityList() {
            return dbProfitEntityList;
        }

        public static class DbAccountEntity {
            /**
             * Kept as sent; the same name is used in AuthBean and addVehCar.
             */
            private String zfbId;
            /** all earned */
            private double amountAll;
            /** the account balance, earned less withdrawn; the cash balance is amountAll - amount */
            private double amount;

            public String getZfbId() {
                return zfbId;
            }

            public double getAmountAll() {
                return amountAll;
            }

            public double getAmount() {
                return amount;
            }
        }

        /** Either a profit or a withdrawal. */
        public static class DbProfitEntityListBean {
            private ProfitEntity profitEntity;
            private WithdrawEntity withdrawEntity;

            public ProfitEntity getProfitEntity() {
                return profitEntity;
            }

            public WithdrawEntity getWithdrawEntity() {
                return withdrawEntity;
            }

            public static class ProfitEntity {
                private String profitDes;
                /**
                 * Kept as the server's text; neither the order nor the format is checked here.
                 */
                private String updateTime;
                /**
                 * A double, so a value such as 3.6500000000000004 can arrive;
                 * NumberDealUtil.MoveZero on its string form gives "3.65".
                 */
                private double pingProfit;

                public String getProfitDes() {
                    return profitDes;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public double getPingProfit() {
                    return pingProfit;
                }
            }

            public static class WithdrawEntity {
                private String description;
                /**
                 * Kept as the server's text, like the updateTime of ProfitEntity.
                 */
                private String updateTime;
                /**
                 * A double, so it needs the same rounding as pingProfit before display.
                 */
                private double withdrawAmount;

                public String getDescription() {
                    return description;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public double getWithdrawAmount() {
                    return withdrawAmount;
                }
            }
        }
    }
}
