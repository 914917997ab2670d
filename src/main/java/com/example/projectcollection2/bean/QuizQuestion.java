/*
 * Holds one quiz question in final fields, and which fields are set depends on type. The title,
 * actor and relation kinds fill questionText, questionRes and options and leave videoTitle and
 * optionRes null. The image kind fills videoTitle and optionRes instead.
 */
package com.example.projectcollection2.bean;

public class QuizQuestion {
    public static final int TYPE_GUESS_TITLE = 1;
    public static final int TYPE_GUESS_ACTOR = 2;
    public static final int TYPE_GUESS_IMAGE = 3;
    public static final int TYPE_GUESS_RELATION = 4;

    public final int type;
    public final String questionText;
    public final int questionRes;
    public final String videoTitle;
    public final String[] options;
    public final int[] optionRes;
    /**
     * Indexes into whichever of options or optionRes is non-null.
     */
    public final int correctIndex;
    public final String answerText;

    public QuizQuestion(int type, String questionText, int questionRes, String videoTitle,
                        String[] options, int[] optionRes, int correctIndex, String answerText) {
        this.type = type;
        this.questionText = questionText;
        this.questionRes = questionRes;
        this.videoTitle = videoTitle;
        this.options = options;
        this.optionRes = optionRes;
        this.correctIndex = correctIndex;
        this.answerText = answerText;
    }
}
