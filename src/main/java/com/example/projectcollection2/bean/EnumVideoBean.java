package com.example.projectcollection2.bean;

import com.example.projectcollection2.R;

/**
 * The video catalogue: title, type, hot value (an integer as a string) and poster. Some videos
 * share a poster.
 */
public enum EnumVideoBean {
    VIDEO1("拂晓江山", "电视剧", "8919", R.mipmap.dianshiju1),
    VIDEO2("风起长街", "电视剧", "7838", R.mipmap.dianshiju2),
    VIDEO3("云中书", "电视剧", "6757", R.mipmap.dianshiju3),
    VIDEO4("西游记", "电视剧", "5676", R.mipmap.dianshiju4),
    VIDEO5("长河落日", "电视剧", "4595", R.mipmap.dianshiju5),
    VIDEO6("锦衣夜行", "电视剧", "3514", R.mipmap.dianshiju6),
    VIDEO7("山海长歌", "电视剧", "2433", R.mipmap.dianshiju7),
    VIDEO8("疯狂动物城", "电视剧", "1352", R.mipmap.dianshiju8),
    VIDEO9("春风十里", "电视剧", "9271", R.mipmap.dianshiju9),
    VIDEO10("南城旧事", "电视剧", "8190", R.mipmap.dianshiju10),
    VIDEO11("花开半夏", "电视剧", "7109", R.mipmap.dianshiju11),
    VIDEO12("新白娘子传奇", "电视剧", "6028", R.mipmap.dianshiju12),
    VIDEO13("大江东去", "电视剧", "4947", R.mipmap.dianshiju13),
    VIDEO14("月照关山", "电视剧", "3866", R.mipmap.dianshiju14),
    VIDEO15("逆光飞翔", "电影", "2785", R.mipmap.dianying1),
    VIDEO16("追风少年", "电影", "1704", R.mipmap.dianying2),
    VIDEO17("这个杀手不太冷", "电影", "9623", R.mipmap.dianying3),
    VIDEO18("当幸福来敲门", "电影", "8542", R.mipmap.dianying4),
    VIDEO19("误判", "电影", "7461", R.mipmap.dianying5),
    VIDEO20("夏日终章", "电影", "6380", R.mipmap.dianying6),
    VIDEO21("危机二十四小时", "电影", "5299", R.mipmap.dianying7),
    VIDEO22("归途如虹", "电影", "4218", R.mipmap.dianying8),
    VIDEO23("好东西", "电影", "3137", R.mipmap.dianying9),
    VIDEO24("小小的我", "电影", "2056", R.mipmap.dianying10),
    VIDEO25("走走停停", "电影", "9975", R.mipmap.dianying11),
    VIDEO26("人海微光", "电影", "8894", R.mipmap.dianying12),
    VIDEO27("破·地狱", "电影", "7813", R.mipmap.dianying13),
    VIDEO28("星际迷途", "电影", "6732", R.mipmap.dianying14),
    VIDEO29("雪线之上", "电影", "5651", R.mipmap.dianying15),
    VIDEO30("长夜将尽", "电影", "4570", R.mipmap.dianying16),
    VIDEO31("极限追踪", "电影", "3489", R.mipmap.dianying17),
    VIDEO32("孤岛来信", "电影", "2408", R.mipmap.dianying18),
    VIDEO33("烈火英途", "电影", "1327", R.mipmap.dianying19),
    VIDEO34("深海回声", "电影", "9246", R.mipmap.dianying20),
    VIDEO35("无声告白", "电影", "8165", R.mipmap.dianying21),
    VIDEO36("天穹救援", "电影", "7084", R.mipmap.dianying22),
    VIDEO37("孝孙计划", "韩剧", "6003", R.mipmap.hanju1),
    VIDEO38("隔壁的恋人", "韩剧", "4922", R.mipmap.hanju2),
    VIDEO39("春日告白", "韩剧", "3841", R.mipmap.hanju3),
    VIDEO40("首尔夜行", "韩剧", "2760", R.mipmap.hanju4),
    VIDEO41("恋爱处方", "韩剧", "1679", R.mipmap.hanju5),
    VIDEO42("灯塔之约", "韩剧", "9598", R.mipmap.hanju6),
    VIDEO43("初雪时分", "韩剧", "8517", R.mipmap.hanju7),
    VIDEO44("秘密花园", "韩剧", "7436", R.mipmap.hanju8),
    VIDEO45("你的名字是夏天", "韩剧", "6355", R.mipmap.hanju9),
    VIDEO46("青春记录簿", "韩剧", "5274", R.mipmap.hanju10),
    VIDEO47("海边的约定", "韩剧", "4193", R.mipmap.hanju11),
    VIDEO48("月光下的你", "韩剧", "3112", R.mipmap.hanju12),
    VIDEO49("猫咪侦探社", "动漫", "2031", R.mipmap.als),
    VIDEO50("暗影清单", "动漫", "9950", R.mipmap.bfxhcr),
    VIDEO51("机甲少年", "动漫", "8869", R.mipmap.byjc),
    VIDEO52("森林奇遇", "动漫", "7788", R.mipmap.dhgd),
    VIDEO53("龙猫小镇", "动漫", "6707", R.mipmap.mkb),
    VIDEO54("星河少女", "动漫", "5626", R.mipmap.nsxl),
    VIDEO55("海底小英雄", "动漫", "4545", R.mipmap.nt),
    VIDEO56("勇者之歌", "动漫", "3464", R.mipmap.rzdz),
    VIDEO57("冰雪物语", "动漫", "2383", R.mipmap.shwdjd),
    VIDEO58("冰雪物语续章", "动漫", "1302", R.mipmap.ygby),
    VIDEO59("魔法学院", "动漫", "9221", R.mipmap.zhdhx),
    VIDEO60("摩诃拉杰", "电影", "8140", R.mipmap.dianying1),
    VIDEO61("远山的呼唤", "电影", "7059", R.mipmap.dianying2),
    VIDEO62("城市猎人", "电影", "5978", R.mipmap.dianying3),
    VIDEO63("镜中人", "电影", "4897", R.mipmap.dianying4),
    VIDEO64("最后一班车", "电影", "3816", R.mipmap.dianying5),
    VIDEO65("北方的河", "电影", "2735", R.mipmap.dianying6),
    VIDEO66("天空之城", "电影", "1654", R.mipmap.dianying7),
    VIDEO67("风之谷", "电影", "9573", R.mipmap.dianying8),
    VIDEO68("时光列车", "电影", "8492", R.mipmap.dianying9),
    VIDEO69("迷雾森林", "电影", "7411", R.mipmap.dianying10),
    VIDEO70("孤独的美食家", "电影", "6330", R.mipmap.dianying11),
    VIDEO71("向阳而生", "电影", "5249", R.mipmap.dianying12),
    VIDEO72("长安十二时辰", "电影", "4168", R.mipmap.dianying13);

    private final String title;
    private final String type;
    private final String hot;
    private final int res;

    EnumVideoBean(String title, String type, String hot, int res) {
        this.title = title;
        this.type = type;
        this.hot = hot;
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getHot() {
        return hot;
    }

    public int getRes() {
        return res;
    }
}
