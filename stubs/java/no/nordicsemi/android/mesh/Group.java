// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a group address with its name.
package no.nordicsemi.android.mesh;

public class Group {
    final int address;
    final String name;

    Group(int address, String name) {
        this.address = address;
        this.name = name;
    }

    public int getAddress() { return address; }

    public String getName() { return name; }
}
