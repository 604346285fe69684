/*
 * Base class for trees whose cleaning effort combines a fixed difficulty, a logarithm of age and a
 * seasonal factor supplied by the subclass. setSeason must be called before cleaningEffort,
 * because the season string is passed to Season.valueOf.
 */
package hva.habitat;

import java.io.Serializable;

abstract public class Tree implements Serializable {
    private String _key;
    private String _name;
    private int _age = 0;
    private int _baseCleaningDifficulty;
    private String _type;
    /**
     * Holds a Season constant name, which must match exactly, in lower case.
     */
    private String _season;

    abstract public int seasonalEffort(String season);

    public Tree(String key, String name, int age, int difficulty, String type) {
        _key = key;
        _name = name;
        _age = age;
        _baseCleaningDifficulty = difficulty;
        _type = type;
    }

    public int cleaningEffort() {
        // Example: difficulty 5, factor 5, age 1 gives 5*5*ln 2, about 17.3, rounded to 17; age 0
        // always yields 0 because ln 1 is 0.
        return (int) Math.round(_baseCleaningDifficulty * seasonalEffort(_season) * Math.log(_age + 1));
    }
    public void increaseAge() {
        _age+= 1;
    }

    public String getKey() {
        return _key;
    }

    public String getName() {
        return _name;
    }

    public int getAge() {
        return _age;
    }

    public int getBaseCleaningDifficulty() {
        return _baseCleaningDifficulty;
    }


    public void setKey(String key) {
        _key = key;
    }

    public void setName(String name) {
        _name = name;
    }

    public void setAge(int age) {
        _age = age;
    }

    public void setBaseCleaningDifficulty(int difficulty) {
        _baseCleaningDifficulty = difficulty;

    }

    public void setSeason(String season) {
        _season = season;

    }

    @Override
    public String toString() {
        return "ARVORE" + "|" + _key + "|" + _name + "|" + _age + "|" + _baseCleaningDifficulty + "|" + _type + "|" + _season;
    }
}
