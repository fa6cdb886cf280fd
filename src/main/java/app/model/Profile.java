package app.model;

/**
 * An order's details as the order service hands them back: its trade number (name), price (phone),
 * order id (region), pay type (city), product id (country) and callback url (address).
 */
public class Profile {
    private final String name;
    private final String phone;
    private final String region;
    private final String city;
    private final String country;
    private final String address;

    public Profile(String name, String phone, String region, String city, String country, String address) {
        this.name = name;
        this.phone = phone;
        this.region = region;
        this.city = city;
        this.country = country;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }
}
