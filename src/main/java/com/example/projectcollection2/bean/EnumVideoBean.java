/*
 * The whole video catalogue, kept as a fixed enum, not loaded data. The other screens read it
 * through values() and their order depends on the declaration order. The ordinal identifies a
 * video between screens, the constant name keys its follow flag, title is the search field, and
 * type groups videos into categories and related lists. hot is only shown as text. res is the
 * poster resource used for the cover and the preview.
 */
package com.example.projectcollection2.bean;

import com.example.projectcollection2.R;

/**
 * The video catalogue: title, type, hot value (an integer as a string) and poster. Some videos
 * share a poster.
 */
public enum EnumVideoBean {
    /**
     * Declaration order matters. VideoDetailActivity maps an intent ordinal back through
     * values()[ordinal], and the category chips, search results and followed list all follow this
     * order. Inserting or reordering constants changes which video an ordinal means, and renaming
     * one loses its follow flag.
     */
    VIDEO1("烬宫谣", "古装", "6505", R.mipmap.dianshiju1),
    VIDEO2("长街灯火", "剧情", "3671", R.mipmap.dianshiju2),
    VIDEO3("云岫书", "古装", "7668", R.mipmap.dianshiju3),
    VIDEO4("石猴闹天记", "奇幻", "1991", R.mipmap.dianshiju4),
    VIDEO5("落日河湾", "剧情", "2386", R.mipmap.dianshiju5),
    VIDEO6("锦衣密档", "悬疑", "9979", R.mipmap.dianshiju6),
    VIDEO7("关山月引", "古装", "2742", R.mipmap.dianshiju7),
    VIDEO8("毛球警局", "动画", "7191", R.mipmap.dianshiju8),
    VIDEO9("十里春信", "爱情", "2150", R.mipmap.dianshiju9),
    VIDEO10("南巷旧时光", "剧情", "9513", R.mipmap.dianshiju10),
    VIDEO11("半夏花开时", "爱情", "4717", R.mipmap.dianshiju11),
    VIDEO12("断桥千年约", "奇幻", "1814", R.mipmap.dianshiju12),
    VIDEO13("江流东去", "古装", "2608", R.mipmap.dianshiju13),
    VIDEO14("照雪关山", "古装", "8304", R.mipmap.dianshiju14),
    VIDEO15("逆风少年团", "喜剧", "8051", R.mipmap.dianying1),
    VIDEO16("疾风追击", "动作", "2344", R.mipmap.dianying2),
    VIDEO17("盆栽与枪", "动作", "5143", R.mipmap.dianying3),
    VIDEO18("追光的父子", "剧情", "2686", R.mipmap.dianying4),
    VIDEO19("庭审迷局", "悬疑", "8155", R.mipmap.dianying5),
    VIDEO20("夏末来信", "爱情", "2168", R.mipmap.dianying6),
    VIDEO21("毒雾二十四时", "动作", "3228", R.mipmap.dianying7),
    VIDEO22("归燕如虹", "古装", "4857", R.mipmap.dianying8),
    VIDEO23("铁梅和小叶", "喜剧", "2213", R.mipmap.dianying9),
    VIDEO24("春和的舞台", "剧情", "7699", R.mipmap.dianying10),
    VIDEO25("脆皮青年返乡记", "喜剧", "2012", R.mipmap.dianying11),
    VIDEO26("人海一粟", "剧情", "4822", R.mipmap.dianying12),
    VIDEO27("白事经纪人", "剧情", "1963", R.mipmap.dianying13),
    VIDEO28("星图迷航", "科幻", "3381", R.mipmap.dianying14),
    VIDEO29("雪线以北", "动作", "5944", R.mipmap.dianying15),
    VIDEO30("长夜无灯", "悬疑", "8067", R.mipmap.dianying16),
    VIDEO31("警探夜奔", "动作", "3563", R.mipmap.dianying17),
    VIDEO32("孤岛来函", "悬疑", "3129", R.mipmap.dianying18),
    VIDEO33("火线英途", "动作", "6254", R.mipmap.dianying19),
    VIDEO34("深海回响", "科幻", "4161", R.mipmap.dianying20),
    VIDEO35("无声的证言", "悬疑", "2888", R.mipmap.dianying21),
    VIDEO36("穹顶救援", "科幻", "4278", R.mipmap.dianying22),
    VIDEO37("孝孙速成班", "喜剧", "7301", R.mipmap.hanju1),
    VIDEO38("隔壁那扇窗", "爱情", "2796", R.mipmap.hanju2),
    VIDEO39("春日便利店", "爱情", "2228", R.mipmap.hanju3),
    VIDEO40("首尔雨夜", "悬疑", "2176", R.mipmap.hanju4),
    VIDEO41("恋爱处方笺", "喜剧", "4574", R.mipmap.hanju5),
    VIDEO42("灯塔下的约", "爱情", "9333", R.mipmap.hanju6),
    VIDEO43("初雪那天见", "爱情", "9911", R.mipmap.hanju7),
    VIDEO44("月影花园", "奇幻", "8205", R.mipmap.hanju8),
    VIDEO45("名字叫夏天", "爱情", "6346", R.mipmap.hanju9),
    VIDEO46("青春记事簿", "喜剧", "8828", R.mipmap.hanju10),
    VIDEO47("海边的约定书", "剧情", "8624", R.mipmap.hanju11),
    VIDEO48("月光下的狐妖", "奇幻", "7124", R.mipmap.hanju12),
    VIDEO49("猫咪侦探社", "动画", "6111", R.mipmap.als),
    VIDEO50("暗影清单", "动作", "5270", R.mipmap.bfxhcr),
    VIDEO51("机甲少年团", "科幻", "4145", R.mipmap.byjc),
    VIDEO52("森林奇遇记", "动画", "5199", R.mipmap.dhgd),
    VIDEO53("云朵小镇", "动画", "2541", R.mipmap.mkb),
    VIDEO54("星河少女", "科幻", "6119", R.mipmap.nsxl),
    VIDEO55("海底小队长", "动画", "9804", R.mipmap.nt),
    VIDEO56("勇者之歌", "奇幻", "9311", R.mipmap.rzdz),
    VIDEO57("冰原物语", "动画", "6827", R.mipmap.shwdjd),
    VIDEO58("冰原物语续章", "动画", "8553", R.mipmap.ygby),
    VIDEO59("魔法学院日志", "奇幻", "5917", R.mipmap.zhdhx),
    /**
     * VIDEO60 to VIDEO72 reuse posters from earlier entries; for example, VIDEO60 shares
     * dianshiju3 with VIDEO3. A poster therefore doesn't identify a video.
     */
    VIDEO60("父亲的剪刀", "悬疑", "2399", R.mipmap.dianshiju3),
    VIDEO61("远山回声", "科幻", "3134", R.mipmap.dianshiju5),
    VIDEO62("都市猎影", "动作", "9587", R.mipmap.dianshiju6),
    VIDEO63("镜中迷人", "悬疑", "8050", R.mipmap.dianshiju14),
    VIDEO64("末班车站", "科幻", "3902", R.mipmap.dianying15),
    VIDEO65("北河纪事", "古装", "6804", R.mipmap.dianying19),
    VIDEO66("天空浮岛", "奇幻", "3690", R.mipmap.dianying20),
    VIDEO67("风谷少女", "动画", "9211", R.mipmap.hanju3),
    VIDEO68("时光列车", "科幻", "8109", R.mipmap.hanju5),
    VIDEO69("迷雾林场", "奇幻", "1842", R.mipmap.hanju7),
    VIDEO70("独食大叔", "喜剧", "2471", R.mipmap.hanju8),
    VIDEO71("向阳花开", "喜剧", "6340", R.mipmap.hanju12),
    VIDEO72("长安十二更", "古装", "6772", R.mipmap.dhgd);

    /**
     * SearchActivity matches queries against this as a substring.
     */
    private final String title;
    /**
     * Equality on this value forms the categories and the related lists, so two spellings of one
     * type make two separate chips.
     */
    private final String type;
    /**
     * This is kept as text and appended after 热度. Every value here has four digits, so string
     * order matches numeric order, but mixed lengths would not.
     */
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
