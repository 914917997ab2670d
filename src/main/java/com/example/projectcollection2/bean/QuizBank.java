/*
 * Builds fixed question banks for a four-kind video quiz: guess a title from a story, an actor
 * name from an image, a poster from a title, or a relation. Each public bank method creates fresh
 * QuizQuestion objects through one private builder per kind. Each builder shuffles the options and
 * only then finds the correct answer's index in the shuffled order. dailyQuestions calls all four
 * banks and mixes a fixed selection of their first entries into one shuffled list, so repeated
 * calls give new question and option orders.
 */
package com.example.projectcollection2.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuizBank {
    /**
     * Private constructor: the class only offers static methods and cannot be instantiated from
     * outside.
     */
    private QuizBank() {
    }

    /**
     * Needs at least three entries in the title and actor banks and two in the image and relation
     * banks, or get throws IndexOutOfBoundsException. Because every bank is rebuilt on each call,
     * every question also gets a newly shuffled option order.
     */
    public static List<QuizQuestion> dailyQuestions() {
        List<QuizQuestion> titleQuestions = guessTitleQuestions();
        List<QuizQuestion> actorQuestions = guessActorQuestions();
        List<QuizQuestion> imageQuestions = guessImageQuestions();
        List<QuizQuestion> relationQuestions = guessRelationQuestions();

        List<QuizQuestion> questions = new ArrayList<>();
        // Takes entries 0 and 1 of every bank plus entry 2 of the title and actor banks: 4 + 4 + 2
        // = 10 questions, the same ten underlying items on every call.
        questions.add(titleQuestions.get(0));
        questions.add(actorQuestions.get(0));
        questions.add(imageQuestions.get(0));
        questions.add(relationQuestions.get(0));
        questions.add(titleQuestions.get(1));
        questions.add(actorQuestions.get(1));
        questions.add(imageQuestions.get(1));
        questions.add(relationQuestions.get(1));
        questions.add(titleQuestions.get(2));
        questions.add(actorQuestions.get(2));
        // The shuffle removes the round-robin title, actor, image, relation order of the adds. It
        // draws on the default shared random source, so the order cannot be reproduced.
        Collections.shuffle(questions);
        return questions;
    }

    /**
     * Each row gives the correct video, its story text and three wrong videos, and only the wrong
     * videos' titles become options. The rows are in a fixed order, so dailyQuestions always draws
     * the first three rows here.
     */
    public static List<QuizQuestion> guessTitleQuestions() {
        List<QuizQuestion> questions = new ArrayList<>();
        questions.add(titleQuestion(EnumVideoBean.VIDEO1,
                "\u4ea1\u56fd\u516c\u4e3b\u5357\u5bab\u6979\u4e3a\u62a5\u706d\u56fd\u4e4b\u4ec7\uff0c\u4eb2\u624b\u523a\u4f24\u7231\u81ea\u5df1\u5165\u9aa8\u7684\u592a\u5b50\u3002",
                EnumVideoBean.VIDEO22, EnumVideoBean.VIDEO30, EnumVideoBean.VIDEO72));
        questions.add(titleQuestion(EnumVideoBean.VIDEO12,
                "\u5357\u5b8b\u4e34\u5b89\uff0c\u5c0f\u767d\u4e94\u767e\u5e74\u540e\u89c5\u5f97\u8bb8\u4ed9\u8f6c\u4e16\uff0c\u65ad\u6865\u76f8\u9047\u7eed\u524d\u7f18\u3002",
                EnumVideoBean.VIDEO11, EnumVideoBean.VIDEO35, EnumVideoBean.VIDEO32));
        questions.add(titleQuestion(EnumVideoBean.VIDEO4,
                "\u77f3\u7334\u62dc\u5e08\u4e60\u5f97\u4e03\u5341\u4e8c\u53d8\uff0c\u5927\u95f9\u5929\u5bab\u540e\u88ab\u538b\u4e94\u6307\u5c71\u4e0b\u3002",
                EnumVideoBean.VIDEO27, EnumVideoBean.VIDEO28, EnumVideoBean.VIDEO19));
        questions.add(titleQuestion(EnumVideoBean.VIDEO24,
                "\u60a3\u6709\u8111\u762b\u7684\u5218\u6625\u548c\u51b2\u7834\u8eab\u5fc3\u67b7\u9501\uff0c\u4e3a\u5916\u5a46\u5706\u68a6\u821e\u53f0\u3002",
                EnumVideoBean.VIDEO23, EnumVideoBean.VIDEO15, EnumVideoBean.VIDEO16));
        questions.add(titleQuestion(EnumVideoBean.VIDEO25,
                "\u8106\u76ae\u9752\u5e74\u5434\u8fea\u5de5\u4f5c\u611f\u60c5\u53cc\u53cc\u5931\u610f\uff0c\u6cae\u4e27\u8fd4\u4e61\u9047\u8001\u540c\u5b66\u3002",
                EnumVideoBean.VIDEO26, EnumVideoBean.VIDEO20, EnumVideoBean.VIDEO45));
        questions.add(titleQuestion(EnumVideoBean.VIDEO8,
                "\u5154\u5b50\u6731\u8fea\u4e0e\u72d0\u72f8\u5c3c\u514b\u4e0d\u6253\u4e0d\u76f8\u8bc6\uff0c\u8054\u624b\u63ed\u9732\u57ce\u4e2d\u60ca\u5929\u79d8\u5bc6\u3002",
                EnumVideoBean.VIDEO57, EnumVideoBean.VIDEO58, EnumVideoBean.VIDEO56));
        questions.add(titleQuestion(EnumVideoBean.VIDEO27,
                "\u846c\u793c\u7ecf\u7eaa\u4eba\u9053\u751f\u51e0\u7ecf\u5371\u96be\uff0c\u4e0e\u5583\u5452\u5e08\u5085\u6587\u54e5\u89e3\u5f00\u5fc3\u7ed3\u3002",
                EnumVideoBean.VIDEO19, EnumVideoBean.VIDEO70, EnumVideoBean.VIDEO64));
        questions.add(titleQuestion(EnumVideoBean.VIDEO21,
                "\u5371\u9669\u7269\u8d28\u7a81\u53d1\u6cc4\u6f0f\uff0c24\u5c0f\u65f6\u540e\u5371\u53ca\u5168\u57ce\uff0c\u4e13\u5bb6\u4e0e\u6d88\u9632\u961f\u6781\u9650\u6551\u63f4\u3002",
                EnumVideoBean.VIDEO50, EnumVideoBean.VIDEO36, EnumVideoBean.VIDEO42));
        questions.add(titleQuestion(EnumVideoBean.VIDEO37,
                "\u65e0\u4e1a\u9752\u5e74\u963f\u5b89\u7167\u642c\u5802\u59b9\u7ecf\u9a8c\uff0c\u8ba1\u5212\u4e89\u5f53\u5168\u804c\u5b5d\u5b59\u83b7\u53d6\u9057\u4ea7\u3002",
                EnumVideoBean.VIDEO2, EnumVideoBean.VIDEO15, EnumVideoBean.VIDEO38));
        questions.add(titleQuestion(EnumVideoBean.VIDEO18,
                "\u843d\u9b44\u63a8\u9500\u5458\u514b\u91cc\u65af\u5e26\u7740\u513f\u5b50\u54ac\u7259\u575a\u6301\uff0c\u575a\u4fe1\u5e78\u798f\u660e\u5929\u5c31\u4f1a\u6765\u4e34\u3002",
                EnumVideoBean.VIDEO13, EnumVideoBean.VIDEO9, EnumVideoBean.VIDEO10));
        return questions;
    }

    /**
     * Each row gives the video whose image is shown, then the correct name, then three wrong
     * names. Names are reused across rows: the first row's correct name is a wrong option in the
     * VIDEO19 row.
     */
    public static List<QuizQuestion> guessActorQuestions() {
        List<QuizQuestion> questions = new ArrayList<>();
        questions.add(actorQuestion(EnumVideoBean.VIDEO1, "\u5357\u5bab\u6979", "\u9053\u751f", "\u5434\u8fea", "\u6797\u6674\u6717"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO4, "\u5b59\u609f\u7a7a", "\u5218\u6625\u548c", "\u8bb8\u8bfa", "\u970d\u5b50\u8c6a"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO8, "\u6731\u8fea", "\u91cc\u6602", "\u738b\u94c1\u6885", "\u514b\u91cc\u65af"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO12, "\u8bb8\u4ed9", "\u5c3c\u514b", "\u9a6c\u8482\u5c14\u8fbe", "\u5c0f\u53f6"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO17, "\u91cc\u6602", "\u5b59\u609f\u7a7a", "\u9053\u751f", "\u5434\u8fea"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO19, "\u970d\u5b50\u8c6a", "\u5357\u5bab\u6979", "\u8bb8\u4ed9", "\u6731\u8fea"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO23, "\u738b\u94c1\u6885", "\u5218\u6625\u548c", "\u6210\u5927\u5fd7", "\u8303\u4f1f\u7acb"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO24, "\u5218\u6625\u548c", "\u5434\u8fea", "\u4e54\u598d", "\u91cc\u6602"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO25, "\u5434\u8fea", "\u8bb8\u8bfa", "\u970d\u5b50\u8c6a", "\u8bb8\u4ed9"));
        questions.add(actorQuestion(EnumVideoBean.VIDEO27, "\u9053\u751f", "\u514b\u91cc\u65af", "\u738b\u94c1\u6885", "\u5b59\u609f\u7a7a"));
        return questions;
    }

    /**
     * Each row gives the answer video and three distractor videos, and only their poster resource
     * ids and the answer's title are read. A video may appear in several rows: VIDEO57 is a
     * distractor in two rows and the answer in the last one.
     */
    public static List<QuizQuestion> guessImageQuestions() {
        List<QuizQuestion> questions = new ArrayList<>();
        questions.add(imageQuestion(EnumVideoBean.VIDEO12, EnumVideoBean.VIDEO23,
                EnumVideoBean.VIDEO19, EnumVideoBean.VIDEO62));
        questions.add(imageQuestion(EnumVideoBean.VIDEO4, EnumVideoBean.VIDEO66,
                EnumVideoBean.VIDEO68, EnumVideoBean.VIDEO63));
        questions.add(imageQuestion(EnumVideoBean.VIDEO8, EnumVideoBean.VIDEO57,
                EnumVideoBean.VIDEO28, EnumVideoBean.VIDEO59));
        questions.add(imageQuestion(EnumVideoBean.VIDEO27, EnumVideoBean.VIDEO19,
                EnumVideoBean.VIDEO50, EnumVideoBean.VIDEO49));
        questions.add(imageQuestion(EnumVideoBean.VIDEO24, EnumVideoBean.VIDEO25,
                EnumVideoBean.VIDEO23, EnumVideoBean.VIDEO20));
        questions.add(imageQuestion(EnumVideoBean.VIDEO21, EnumVideoBean.VIDEO40,
                EnumVideoBean.VIDEO36, EnumVideoBean.VIDEO46));
        questions.add(imageQuestion(EnumVideoBean.VIDEO28, EnumVideoBean.VIDEO57,
                EnumVideoBean.VIDEO54, EnumVideoBean.VIDEO51));
        questions.add(imageQuestion(EnumVideoBean.VIDEO55, EnumVideoBean.VIDEO61,
                EnumVideoBean.VIDEO60, EnumVideoBean.VIDEO54));
        questions.add(imageQuestion(EnumVideoBean.VIDEO7, EnumVideoBean.VIDEO67,
                EnumVideoBean.VIDEO70, EnumVideoBean.VIDEO63));
        questions.add(imageQuestion(EnumVideoBean.VIDEO57, EnumVideoBean.VIDEO58,
                EnumVideoBean.VIDEO59, EnumVideoBean.VIDEO47));
        return questions;
    }

    /**
     * Each row gives the video, the correct relation label, the explanation text and then three
     * wrong labels. Labels repeat across rows: the first row's correct label is a wrong option in
     * the VIDEO24 row.
     */
    public static List<QuizQuestion> guessRelationQuestions() {
        List<QuizQuestion> questions = new ArrayList<>();
        questions.add(relationQuestion(EnumVideoBean.VIDEO12, "\u7231\u60c5",
                "\u5c0f\u767d\u4e0e\u8bb8\u4ed9\u65ad\u6865\u76f8\u9047\u3001\u4eba\u95f4\u76f8\u4f34\uff0c\u662f\u751f\u6b7b\u76f8\u8bb8\u7684\u604b\u4eba\u3002",
                "\u4eb2\u60c5", "\u654c\u5bf9", "\u5e08\u5f92"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO4, "\u5e08\u5f92",
                "\u77f3\u7334\u62dc\u5510\u50e7\u4e3a\u5e08\uff0c\u4e00\u8def\u62a4\u9001\u5e08\u7236\u897f\u5929\u53d6\u7ecf\u3002",
                "\u7236\u5b50", "\u654c\u5bf9", "\u7231\u60c5"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO24, "\u4eb2\u60c5",
                "\u5218\u6625\u548c\u4e0e\u5916\u5a46\u76f8\u4f9d\u76f8\u4f34\uff0c\u52aa\u529b\u4e3a\u5f7c\u6b64\u5706\u68a6\u3002",
                "\u7231\u60c5", "\u5e08\u5f92", "\u654c\u5bf9"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO23, "\u53cb\u60c5",
                "\u738b\u94c1\u6885\u4e0e\u5c0f\u53f6\u6027\u683c\u8fe5\u5f02\uff0c\u5374\u5f7c\u6b64\u6e29\u6696\u3001\u4e92\u76f8\u6170\u85c9\u3002",
                "\u7231\u60c5", "\u654c\u5bf9", "\u4e0a\u4e0b\u7ea7"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO8, "\u53cb\u60c5",
                "\u5154\u5b50\u6731\u8fea\u4e0e\u72d0\u72f8\u5c3c\u514b\u4e0d\u6253\u4e0d\u76f8\u8bc6\uff0c\u8054\u624b\u63ed\u9732\u60ca\u5929\u79d8\u5bc6\u3002",
                "\u7231\u60c5", "\u4eb2\u60c5", "\u654c\u5bf9"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO27, "\u5e08\u5f92",
                "\u9053\u751f\u5f97\u5230\u5583\u5452\u5e08\u5085\u6587\u54e5\u7684\u6307\u70b9\uff0c\u6700\u7ec8\u609f\u5f97\u7834\u5730\u72f1\u7684\u771f\u4e49\u3002",
                "\u7236\u5b50", "\u7231\u60c5", "\u654c\u5bf9"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO60, "\u4eb2\u60c5",
                "\u7236\u4eb2\u739b\u54c8\u62c9\u8d3e\u4ee5\u8eab\u8bbe\u5c40\uff0c\u53ea\u4e3a\u66ff\u5973\u513f\u8ba8\u56de\u516c\u9053\u3002",
                "\u7231\u60c5", "\u53cb\u60c5", "\u4e0a\u4e0b\u7ea7"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO19, "\u654c\u5bf9",
                "\u68c0\u63a7\u5b98\u970d\u5b50\u8c6a\u4e0e\u5e55\u540e\u9ed1\u624b\u5728\u5ead\u5185\u5ead\u5916\u6b8a\u6b7b\u535a\u5f08\u3002",
                "\u7231\u60c5", "\u5e08\u5f92", "\u4eb2\u60c5"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO31, "\u7231\u60c5",
                "\u8b66\u63a2\u6770\u514b\u4e0e\u59bb\u5b50\u5171\u8d74\u9669\u5883\uff0c\u62fc\u6b7b\u5b88\u62a4\u5bb6\u4eba\u3002",
                "\u4eb2\u60c5", "\u654c\u5bf9", "\u5e08\u5f92"));
        questions.add(relationQuestion(EnumVideoBean.VIDEO50, "\u4e0a\u4e0b\u7ea7",
                "\u5973\u6740\u624b\u5b89\u5409\u53d7\u96c7\u4e8e\u79d8\u5bc6\u7ec4\u7ec7\uff0c\u5949\u547d\u593a\u53d6\u91cd\u8981\u6e05\u5355\u3002",
                "\u4eb2\u60c5", "\u7231\u60c5", "\u5e08\u5f92"));
        return questions;
    }

    /**
     * The answer's title is added first, the list is shuffled, and correctIndex is then looked up
     * with indexOf, so it points at the shuffled position. If shuffling gives the titles [second,
     * answer, first, third], correctIndex is 1. If a distractor's title equals the answer's,
     * indexOf returns the earlier of the equal entries, which shows the same text. optionRes and
     * videoTitle are null, and the story becomes answerText.
     */
    private static QuizQuestion titleQuestion(EnumVideoBean answer, String story,
                                              EnumVideoBean first, EnumVideoBean second,
                                              EnumVideoBean third) {
        List<String> options = new ArrayList<>();
        options.add(answer.getTitle());
        options.add(first.getTitle());
        options.add(second.getTitle());
        options.add(third.getTitle());
        Collections.shuffle(options);
        return new QuizQuestion(QuizQuestion.TYPE_GUESS_TITLE,
                "这段故事，发生在哪部剧里？",
                answer.getRes(),
                null,
                options.toArray(new String[0]),
                null,
                options.indexOf(answer.getTitle()),
                story);
    }

    /**
     * Builds a text-option question over the video's image resource, finding the correct name's
     * index after the shuffle as titleQuestion does. If names among the four arguments are
     * duplicated, indexOf returns the first equal entry.
     */
    private static QuizQuestion actorQuestion(EnumVideoBean video, String actor,
                                              String first, String second, String third) {
        List<String> options = new ArrayList<>();
        options.add(actor);
        options.add(first);
        options.add(second);
        options.add(third);
        Collections.shuffle(options);
        // The explanation is assembled from the correct name and the video title inside a fixed
        // sentence template.
        String explanation = "「" + actor + "」正是《" + video.getTitle() + "》中的人物。";
        return new QuizQuestion(QuizQuestion.TYPE_GUESS_ACTOR,
                "下方哪个人物出自图中？",
                video.getRes(),
                null,
                options.toArray(new String[0]),
                null,
                options.indexOf(actor),
                explanation);
    }

    /**
     * Unlike the text kinds, the options here are image resource ids and the prompt is the
     * answer's title in videoTitle. So questionText is null, questionRes is 0 and options is null.
     */
    private static QuizQuestion imageQuestion(EnumVideoBean video, EnumVideoBean first,
                                              EnumVideoBean second, EnumVideoBean third) {
        List<Integer> options = new ArrayList<>();
        options.add(video.getRes());
        // distractors sharing a poster resource are skipped
        if (!options.contains(first.getRes())) {
            options.add(first.getRes());
        }
        if (!options.contains(second.getRes())) {
            options.add(second.getRes());
        }
        if (!options.contains(third.getRes())) {
            options.add(third.getRes());
        }
        Collections.shuffle(options);
        // Copies the shuffled boxed list into an int array in the same order, so the index taken
        // from the list is valid for optionArray.
        int[] optionArray = new int[options.size()];
        for (int i = 0; i < options.size(); i++) {
            optionArray[i] = options.get(i);
        }
        String explanation = "《" + video.getTitle() + "》的海报正是它，还记得这部作品吗？";
        // The answer's id occurs exactly once in the list because equal distractor ids were
        // skipped, so indexOf finds the single correct slot; a shuffled [B, A, C] gives
        // correctIndex 1.
        return new QuizQuestion(QuizQuestion.TYPE_GUESS_IMAGE,
                null,
                0,
                video.getTitle(),
                null,
                optionArray,
                options.indexOf(video.getRes()),
                explanation);
    }

    /**
     * Uses the same shuffle-then-indexOf scheme as titleQuestion, but the explanation is the
     * caller's text rather than one built from the title, and the image shown is the video's
     * resource.
     */
    private static QuizQuestion relationQuestion(EnumVideoBean video, String answer, String text,
                                                 String first, String second, String third) {
        List<String> options = new ArrayList<>();
        options.add(answer);
        options.add(first);
        options.add(second);
        options.add(third);
        Collections.shuffle(options);
        return new QuizQuestion(QuizQuestion.TYPE_GUESS_RELATION,
                "图片中两位角色是什么关系？",
                video.getRes(),
                null,
                options.toArray(new String[0]),
                null,
                options.indexOf(answer),
                text);
    }
}
