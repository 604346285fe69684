/*
 * Tree with an effort factor of 1 in every season except winter, where it doubles to 2 in Tree's
 * cleaning-effort formula.
 */
package hva.habitat;

import hva.season.Season;

public class EvergreenTree extends Tree {
    public EvergreenTree(String key, String name, int age, int difficulty, String type) {
        super(key, name, age, difficulty, type);
    }

    @Override
    public int seasonalEffort(String season) {
        return switch (Season.valueOf(season)) {
            case spring, summer, fall -> 1;
            case winter -> 2;
        };
    }
}
