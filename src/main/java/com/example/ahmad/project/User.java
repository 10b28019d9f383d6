/*
 * Holds one account's sign-up fields. Each setter validates its input, stores it only when valid
 * and returns whether it was accepted, so a rejected value leaves the earlier one in place. id is
 * static, so every User shares it.
 */
package com.example.ahmad.project;

public class User {
    private String first_name;
    private String second_name;
    private String email;
    private String phone;
    private String password;
    public static int id;

    public  void setId(int idd) {

        this.id = idd;
    }

    public  int getId() {
        return id;
    }

    public boolean set_second_Name(String second_namee){
        boolean name_validation=false;
        // Letters and spaces only, at least one character: "Ali Khan" passes, "Ali2" fails, and "
        // " passes.
        if(second_namee.matches("^[ A-Za-z]+$"))
        {
            name_validation=true;
            this.second_name=second_namee;

        }
        return name_validation;
    }
    public boolean set_first_Name(String first_namee){
        boolean name_validation=false;
        if(first_namee.matches("^[ A-Za-z]+$"))
        {
            name_validation=true;
            this.first_name=first_namee;

        }
        return name_validation;
    }

    public boolean setPassword(String passwordd){
      boolean  password_valdtions=false;
        // Any non-empty text is accepted.
        if (passwordd.length()!=0){
            password_valdtions=true;
            this.password=passwordd;
        }
        return password_valdtions;
    }

    public boolean setPhone(String phonee){
        boolean phone_validation=false;
        short size_validation=(short)phonee.length();

        // Digits only, 1 to 19 of them: a 20-digit number is rejected.
        if(phonee.matches("[0-9]+")) {
            if (size_validation > 0) {
                if (size_validation < 20) {
                    phone_validation = true;
                    this.phone=phonee;
                }
            }
        }
        return phone_validation;
    }

    public boolean setEmail(String emaill){
        boolean email_validation=false;
        if(emaill.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")){
            email_validation=true;
            this.email=emaill;

        }

        return email_validation;
    }
    public String get_first_Name(){
        return first_name;
    }
    public String get_second_name(){
        return second_name;
    }
    public String getEmail(){
        return email;
    }


    public String getPassword(){
        return password;
    }

    public String getPhone(){
        return phone;
    }
}
