// Stand-in for Flutter's minified accessibility bridge (io.flutter.view).
package io.flutter.view;

public class h_2 {
}
