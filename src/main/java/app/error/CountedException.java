package app.error;

public class CountedException extends CodedException{

    public CountedException() {
        super();
    }

    public CountedException(String s, int i, int j) {
        super(s, i, j);
    }
    public CountedException(String s, String i, int j, int k) {
        super(s, i, j, k);
    }
    public static int errorCount =0;
}
