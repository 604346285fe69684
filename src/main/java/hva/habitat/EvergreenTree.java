package hva.habitat;

public class EvergreenTree extends Tree {
    public EvergreenTree(String key, String name, int age, int difficulty, String type) {
        super(key, name, age, difficulty, type);
    }

    /**
     * Adds no extra effort in any season; the argument is ignored.
     */
    @Override
    public int seasonalEffort(String season) {
        return 0;
    }
}
